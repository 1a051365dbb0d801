/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.jalrinex.android.povertyrelief.activity;

public class Test {
}

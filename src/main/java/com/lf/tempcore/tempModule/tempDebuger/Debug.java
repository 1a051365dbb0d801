/*
 * Wraps Android Log at the error and info levels. Messages go under the fixed TempDebug tag unless
 * the caller passes its own tag.
 */
package com.lf.tempcore.tempModule.tempDebuger;

import android.util.Log;

public class Debug {
    private static final String TAG = "TempDebug";

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}

/*
 * Stand-in for ConvenientBanner (not served here): makes a holder for each banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}

/*
 * Stand-in for the ad SDK's AdListener: the one callback MainActivity overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

// Stand-in for the ad SDK's listener: onAdLoaded reports a loaded banner, onAdFailedToLoad a failed one.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

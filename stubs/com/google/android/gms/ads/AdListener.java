// Stand-in for the ad SDK's listener: a() reports a loaded banner, onAdFailedToLoad a failed one.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

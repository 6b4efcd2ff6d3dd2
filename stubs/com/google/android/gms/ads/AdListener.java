// Stand-in for Google Mobile Ads' AdListener: onAdClosed() is called when a shown ad is closed.
// Each callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void b() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

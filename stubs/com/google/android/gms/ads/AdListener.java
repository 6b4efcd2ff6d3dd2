// Stand-in for Google Mobile Ads' AdListener, under the member names the app calls: a() is called
// when a shown ad is closed. Each callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

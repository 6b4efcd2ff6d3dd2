// Stand-in for Google Mobile Ads' interstitial. No ad network is reached here, so no ad is ever
// loaded; only a test's own call (setLoaded) marks one loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;
    private boolean shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public AdListener getAdListener() {
        return listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        shown = true;
    }

    public void setLoaded(boolean isLoaded) {
        loaded = isLoaded;
    }

    public boolean isShown() {
        return shown;
    }
}

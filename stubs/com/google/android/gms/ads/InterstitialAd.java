// Stand-in for Google Mobile Ads' interstitial. No ad network is reached here, so no ad is ever
// loaded; only a test's own call (a.setLoaded) marks one loaded. a.a() tells whether it is loaded
// and a.c() shows it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public final State a = new State();
    private AdListener listener;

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

    public static final class State {
        private boolean loaded;
        private boolean shown;

        public boolean a() {
            return loaded;
        }

        public void c() {
            shown = true;
        }

        public void setLoaded(boolean isLoaded) {
            loaded = isLoaded;
        }

        public boolean isShown() {
            return shown;
        }
    }
}

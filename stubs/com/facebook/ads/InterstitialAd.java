// Stand-in for Audience Network's interstitial. No ad network is reached here, so every load ends
// in no fill: onError is posted to the listener the ad holds once loadAd returns.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean shown;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, new AdError());
        });
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public InterstitialAdListener getAdListener() {
        return listener;
    }

    public void show() {
        shown = true;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}

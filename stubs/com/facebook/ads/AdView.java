// Stand-in for Audience Network's banner view. No ad network is reached here, so every load ends
// in no fill: onError is posted to the listener the view holds once loadAd returns.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, new AdError());
        });
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public AdListener getAdListener() {
        return listener;
    }

    /** Releases the view's listener, so no later callback reaches the screen that held it. */
    public void destroy() {
        listener = null;
    }
}

// Stand-in for Google Mobile Ads' banner view. No ad network is reached here, so every load is
// answered with no fill: the failure is posted to the listener the view holds once loadAd returns.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Releases the view's listener, so no later callback reaches the screen that held it. */
    public void destroy() {
        listener = null;
    }
}

/*
 * Google Mobile Ads listener that hides Online's firstAdmobBanner when it fails to load, reaching
 * it through the owning FirstBannerListener.
 */
package bd.com.appcloud.result;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class FirstBannerFailListener extends AdListener {
    final FirstBannerListener listener;

    FirstBannerFailListener(FirstBannerListener l) {
        listener = l;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        listener.online.firstAdmobBanner.setVisibility(View.GONE);
    }
}

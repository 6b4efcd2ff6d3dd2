package bd.com.appcloud.result;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Google Mobile Ads listener that hides Online's secondAdmobBanner when it fails to load, reaching
 * it through the owning SecondBannerListener.
 */
final class SecondBannerFailListener extends AdListener {
    final SecondBannerListener listener;

    SecondBannerFailListener(SecondBannerListener s) {
        listener = s;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        listener.online.secondAdmobBanner.setVisibility(View.GONE);
    }
}

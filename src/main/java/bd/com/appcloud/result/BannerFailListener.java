/*
 * Google Mobile Ads listener that hides ResultRequest's admobBanner when that banner fails to
 * load, reaching it through the owning BannerListener.
 */
package bd.com.appcloud.result;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class BannerFailListener extends AdListener {
        final BannerListener listener;

        BannerFailListener(BannerListener l) {
            listener = l;
        }

        @Override
        public void onAdFailedToLoad(int i) {
            listener.request.admobBanner.setVisibility(View.GONE);
        }
    }

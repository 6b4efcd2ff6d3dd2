/*
 * Audience Network banner listener for ResultRequest that falls back to Google ads. On error it
 * makes admobBanner visible, requests a Google ad for it and attaches a BannerFailListener; on a
 * successful load it keeps admobBanner hidden; clicks and impressions are ignored.
 */
package bd.com.appcloud.result;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class BannerListener implements AdListener {
    final ResultRequest request;

    BannerListener(ResultRequest activity) {
        request = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        request.admobBanner.setVisibility(View.VISIBLE);
        request.admobBanner.loadAd(new AdRequest.Builder().build());
        request.admobBanner.setAdListener(new BannerFailListener(this));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        request.admobBanner.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

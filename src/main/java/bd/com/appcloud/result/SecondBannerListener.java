package bd.com.appcloud.result;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Audience Network listener for Online's second banner. On error it shows secondAdmobBanner,
 * requests a Google ad and attaches a SecondBannerFailListener so a further failure hides it
 * again. On success it keeps the Google slot hidden, and clicks and impressions are ignored.
 */
final class SecondBannerListener implements AdListener {
    final Online online;

    SecondBannerListener(Online activity) {
        online = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        online.secondAdmobBanner.setVisibility(View.VISIBLE);
        online.secondAdmobBanner.loadAd(new AdRequest.Builder().build());
        online.secondAdmobBanner.setAdListener(new SecondBannerFailListener(this));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        online.secondAdmobBanner.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

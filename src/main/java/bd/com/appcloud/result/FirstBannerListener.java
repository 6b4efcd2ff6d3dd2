/*
 * Audience Network listener for Online's first banner. On error it shows firstAdmobBanner,
 * requests a Google ad and attaches a FirstBannerFailListener so a second failure hides it again.
 * On success it keeps the Google slot hidden, and clicks and impressions are ignored.
 */
package bd.com.appcloud.result;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class FirstBannerListener implements AdListener {
    final Online online;

    FirstBannerListener(Online activity) {
        online = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        online.firstAdmobBanner.setVisibility(View.VISIBLE);
        online.firstAdmobBanner.loadAd(new AdRequest.Builder().build());
        online.firstAdmobBanner.setAdListener(new FirstBannerFailListener(this));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        online.firstAdmobBanner.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

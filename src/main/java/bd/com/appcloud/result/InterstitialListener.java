/*
 * Audience Network interstitial listener for ResultRequest. As soon as fbInterstitial loads, it is
 * shown. On error, firstAdmobInterstitial's listener is replaced with an anonymous Google listener
 * whose only override is an empty method b. Display, dismissal, click and impression callbacks do
 * nothing.
 */
package bd.com.appcloud.result;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

final class InterstitialListener implements InterstitialAdListener {
    final ResultRequest request;

    InterstitialListener(ResultRequest activity) {
        request = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        request.firstAdmobInterstitial.setAdListener(new AdListener() {
            @Override
            public void b() {
            }

        });
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This runs only after the delayed task in ResultRequest has created fbInterstitial, so
        // the field is set by the time the ad reports a load.
        request.fbInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

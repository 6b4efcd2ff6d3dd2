// Stand-in for Audience Network's InterstitialAdListener: a banner's callbacks plus the display's.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}

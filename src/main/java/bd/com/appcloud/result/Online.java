/*
 * Activity offering two result sources as cards, each opening WebActivity with its own "url"
 * extra. It places two Audience Network banners in layout containers and keeps a Google banner
 * hidden behind each. FirstBannerListener and SecondBannerListener show the matching Google banner
 * only when the Audience Network banner errors. A Google interstitial loaded at start is shown on
 * back, and the activity finishes when it closes. onDestroy releases all four banners.
 */
package bd.com.appcloud.result;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Online extends AppCompatActivity {
    /**
     * Package-visible so FirstBannerListener and its fail listener can show, load and hide it;
     * secondAdmobBanner is exposed the same way for the second pair.
     */
    AdView firstAdmobBanner;
    private CardView firstCard;
    private CardView secondCard;
    private com.facebook.ads.AdView firstFbBanner;
    AdView secondAdmobBanner;
    private InterstitialAd firstAdmobInterstitial;
    private com.facebook.ads.AdView secondFbBanner;
    private InterstitialAd secondAdmobInterstitial;

    @Override
    public void onBackPressed() {
        // Until secondAdmobInterstitial reports loaded, back falls through to the default
        // behaviour.
        if (secondAdmobInterstitial.isLoaded()) {
            secondAdmobInterstitial.show();
            secondAdmobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Online.this.finish();
                }
            });
        } else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online);
        setTitle("অনলাইন রেজাল্ট");
        firstCard = findViewById(R.id.card1);
        secondCard = findViewById(R.id.card2);
        AudienceNetworkAds.initialize(getBaseContext());
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_banner_5));
        firstAdmobBanner = findViewById(R.id.am_banner_1);
        // Both Google banners start hidden and become visible only from the banner listeners'
        // onError fallback.
        firstAdmobBanner.setVisibility(View.GONE);
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_banner_6));
        secondAdmobBanner = findViewById(R.id.am_banner_2);
        secondAdmobBanner.setVisibility(View.GONE);
        firstAdmobInterstitial = new InterstitialAd(this);
        firstAdmobInterstitial.setAdUnitId(getString(R.string.admob_int_4));
        secondAdmobInterstitial = new InterstitialAd(this);
        secondAdmobInterstitial.setAdUnitId(getString(R.string.admob_int_5));
        // This is the one interstitial load in onCreate, and onBackPressed depends on it.
        secondAdmobInterstitial.loadAd(new AdRequest.Builder().build());
        firstFbBanner = new com.facebook.ads.AdView(this, getString(R.string.fan_banner_5), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.fb_banner_1);
        // The Audience Network banner is created in code and added to the container before
        // loading, because the layout holds only a LinearLayout slot for it.
        adContainer.addView(firstFbBanner);
        firstFbBanner.loadAd();
        // Registered after loadAd; the listener decides whether the Google banner at am_banner_1
        // is used.
        firstFbBanner.setAdListener(new FirstBannerListener(this));
        AudienceNetworkAds.initialize(getBaseContext());
        secondFbBanner = new com.facebook.ads.AdView(this, getString(R.string.fan_banner_6), AdSize.BANNER_HEIGHT_50);
        LinearLayout secondAdContainer = findViewById(R.id.fb_banner_2);
        secondAdContainer.addView(secondFbBanner);
        secondFbBanner.loadAd();
        secondFbBanner.setAdListener(new SecondBannerListener(this));
        new Handler().postDelayed(() -> {
        }, 2000);
        // Both cards start WebActivity with a "url" extra and request code 0; they differ only in
        // the address passed.
        firstCard.setOnClickListener((View v) -> {
            Intent oc = new Intent(this, WebActivity.class);
            oc.putExtra("url", "https://eboardresults.com/app/stud/");
            startActivityForResult(oc, 0);
        });
        secondCard.setOnClickListener((View v) -> {
            Intent ec = new Intent(this, WebActivity.class);
            ec.putExtra("url", "http://www.educationboardresults.gov.bd/");
            startActivityForResult(ec, 0);
        });

    }

    @Override
    public void onDestroy() {
        // Clears the first interstitial's listener before destruction when it is loaded.
        if (firstAdmobInterstitial.isLoaded()) firstAdmobInterstitial.setAdListener(null);
        // Both Audience Network banners and both Google banners are destroyed before
        // super.onDestroy, ending the listener callbacks that would otherwise reach views of this
        // destroyed activity.
        firstFbBanner.destroy();
        secondFbBanner.destroy();
        firstAdmobBanner.destroy();
        secondAdmobBanner.destroy();
        super.onDestroy();
    }
}

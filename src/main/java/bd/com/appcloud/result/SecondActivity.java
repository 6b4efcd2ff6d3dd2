/*
 * Menu screen with three cards that open the Online activity, the SMS form or a web page, framed
 * by two banner slots and an interstitial on back press. Each slot tries a Facebook banner first
 * and, when it errors, shows and loads the matching AdMob banner, hiding it again if that load
 * fails too. adMobInterstitialSecond is loaded in onCreate and checked in onBackPressed, which
 * either shows it and leaves finishing to its close callback or closes normally. onDestroy
 * destroys all four banner views.
 */
package bd.com.appcloud.result;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SecondActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; each card's click starts a different activity.
     */
    private CardView onlineCard, smsCard, webCard;
    /**
     * AdMob fallbacks for the two Facebook slots; both start hidden.
     */
    AdView amBannerFirst, amBannerSecond;
    private com.facebook.ads.AdView fbBannerFirst, fbBannerSecond;
    private InterstitialAd adMobInterstitialFirst, adMobInterstitialSecond;

    @Override
    public void onBackPressed() {
        // If the interstitial is loaded, show it and finish once it is closed
        if (adMobInterstitialSecond.isLoaded()) {
            // Back is consumed here and the activity finishes only from the listener's
            // onAdClosed() callback. Otherwise super.onBackPressed below closes it normally.
            adMobInterstitialSecond.show();
            // Without this listener the screen would never finish after the ad, since the back
            // press itself was consumed.
            adMobInterstitialSecond.setAdListener(new com.google.android.gms.ads.AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    SecondActivity.this.finish();
                }
            });
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        setTitle("\u0985\u09aa\u09b6\u09be\u09a8 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a3");
        onlineCard = findViewById(R.id.card1);
        smsCard = findViewById(R.id.card2);
        webCard = findViewById(R.id.card3);

        AudienceNetworkAds.initialize(getBaseContext());

        //AdMob First
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_banner_3));
        amBannerFirst = findViewById(R.id.am_banner_1);
        // Hidden until the first Facebook slot reports an error.
        amBannerFirst.setVisibility(View.GONE);

        //AdMob Second
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_banner_4));
        amBannerSecond = findViewById(R.id.am_banner_2);
        // Hidden until the second Facebook slot reports an error.
        amBannerSecond.setVisibility(View.GONE);

        //Admob Interstial
        adMobInterstitialFirst = new InterstitialAd(this);
        adMobInterstitialFirst.setAdUnitId(getString(R.string.admob_int_2));
        adMobInterstitialSecond = new InterstitialAd(this);
        // This is the interstitial loaded and checked on back press, using the admob_int_3 unit.
        adMobInterstitialSecond.setAdUnitId(getString(R.string.admob_int_3));
        // Loading begins now so the ad may be ready by the first back press; if it is not, back
        // closes the screen without an ad.
        adMobInterstitialSecond.loadAd(new AdRequest.Builder().build());

        //Facebook First
        fbBannerFirst = new com.facebook.ads.AdView(this, getString(R.string.fan_banner_3), AdSize.BANNER_HEIGHT_50);
        LinearLayout adLayout = findViewById(R.id.fb_banner_1);
        adLayout.addView(fbBannerFirst);
        fbBannerFirst.loadAd();
        fbBannerFirst.setAdListener(new AdListener() {
            // Fallback chain: show and load the AdMob banner, and if that load fails too, hide it
            // so the slot collapses.
            public void onError(Ad ad, AdError adError) {
                amBannerFirst.setVisibility(View.VISIBLE);
                amBannerFirst.loadAd(new AdRequest.Builder().build());
                amBannerFirst.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        amBannerFirst.setVisibility(View.GONE);
                    }
                });
            }

            // Facebook filled the slot, so the AdMob fallback stays hidden.
            public void onAdLoaded(Ad ad) {
                amBannerFirst.setVisibility(View.GONE);
            }

            public void onAdClicked(Ad ad) {

            }

            public void onLoggingImpression(Ad ad) {

            }
        });

        //Facebook Second
        AudienceNetworkAds.initialize(getBaseContext());
        // Second slot mirrors the first with its own ad unit, the fb_banner_2 container and
        // amBannerSecond as fallback.
        fbBannerSecond = new com.facebook.ads.AdView(this, getString(R.string.fan_banner_4), AdSize.BANNER_HEIGHT_50);
        LinearLayout adLayout2 = findViewById(R.id.fb_banner_2);
        adLayout2.addView(fbBannerSecond);
        fbBannerSecond.loadAd();
        fbBannerSecond.setAdListener(new AdListener() {
            public void onError(Ad ad, AdError adError) {
                amBannerSecond.setVisibility(View.VISIBLE);
                amBannerSecond.loadAd(new AdRequest.Builder().build());
                amBannerSecond.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        amBannerSecond.setVisibility(View.GONE);
                    }
                });
            }

            public void onAdLoaded(Ad ad) {
                amBannerSecond.setVisibility(View.GONE);
            }

            public void onAdClicked(Ad ad) {

            }

            public void onLoggingImpression(Ad ad) {

            }
        });

        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 2000);

        // Opens the Online activity; this screen stays on the back stack underneath.
        onlineCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SecondActivity.this, Online.class);
                startActivity(intent);
            }
        });

        smsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the SMS screen, which builds a message from four fields.
                Intent intent = new Intent(SecondActivity.this, SMS.class);
                startActivity(intent);
            }
        });

        webCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebActivity reads this address from the "url" extra and loads it in its WebView.
                Intent intent = new Intent(SecondActivity.this, WebActivity.class);
                intent.putExtra("url", "https://justpaste.it/jsc-ssc-hsc");
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (adMobInterstitialFirst.isLoaded()) {
            adMobInterstitialFirst.setAdListener(null);
        }
        // All four banner views are assigned in onCreate and destroyed here whether or not they
        // loaded.
        fbBannerFirst.destroy();
        fbBannerSecond.destroy();
        amBannerFirst.destroy();
        amBannerSecond.destroy();
        super.onDestroy();
    }
}

/*
 * Shows one web page, passed in the "url" intent extra, in a WebView with JavaScript, cookies and
 * zoom enabled and caching off, and reports load progress and errors on screen. A WebViewClient
 * toggles the progress bar and, on an error, hides the WebView and writes one of two messages,
 * chosen by errorType, into the status text. A WebChromeClient feeds the progress percentage to
 * the bar. A Facebook interstitial is loaded ten seconds after creation through the shared handler
 * and shown once loaded, while secondAdMobInterstitial is loaded at once for onBackPressed.
 * onDestroy cancels pending handler tasks before releasing the ads.
 */
package bd.com.appcloud.result;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class WebActivity extends Activity {

    WebView webView;
    ProgressBar progressBar;
    TextView statusText;
    int hasError;
    /**
     * Selects the error message in onReceivedError: its default 0 picks the first text, 1 the
     * second, and any other value leaves the status text unchanged.
     */
    int errorType;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private com.google.android.gms.ads.InterstitialAd secondAdMobInterstitial;
    InterstitialAd fbInterstitial;
    private InterstitialAd secondFbInterstitial;
    /**
     * Runs the delayed interstitial task; onDestroy removes its callbacks so a closed activity
     * does not load an ad.
     */
    private final Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // If the interstitial is loaded, show it and finish once it is closed
        if (secondAdMobInterstitial.isLoaded()) {
            secondAdMobInterstitial.show();
            // Finishing happens only when the shown ad is closed, so the page stays open while the
            // ad is on screen.
            secondAdMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                    if (adMobInterstitial.isLoaded()) {
                        adMobInterstitial.setAdListener(null);
                    }
                }
            });
        } else {
            // Only this branch closes the activity at once; the adMobInterstitial listener is then
            // cleared if it is loaded.
            super.onBackPressed();

            if (adMobInterstitial.isLoaded()) {
                adMobInterstitial.setAdListener(null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_activity);
        // Read once at creation; SecondActivity's web card supplies it.
        String url = getIntent().getStringExtra("url");

        AudienceNetworkAds.initialize(getBaseContext());

        webView = findViewById(R.id.wv);
        progressBar = findViewById(R.id.bar1);
        statusText = findViewById(R.id.textView);
        // set and webView.getSettings() refer to the same settings object, so both styles of call
        // below configure one WebView.
        WebSettings set = webView.getSettings();
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // This plain client is replaced by the later setWebViewClient call, and only the last one
        // set receives callbacks.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setAppCacheEnabled(false);
        set.setLoadWithOverviewMode(true);
        set.setBuiltInZoomControls(true);
        set.setSupportZoom(true);
        set.setDisplayZoomControls(false);
        set.setUseWideViewPort(true);
        // With the app cache off and LOAD_NO_CACHE, each visit fetches the page from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Replaces the INSIDE_OVERLAY style set above; the last setScrollBarStyle call wins.
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        // The load runs asynchronously, so its page callbacks reach the custom client installed
        // just below.
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Making the WebView visible on each page start undoes the GONE set by an earlier
                // error.
                progressBar.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
            }

            // On a load error the page and bar are hidden and statusText shows the chosen message
            // in their place.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                hasError = 1;
                webView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // These are two separate ifs, not else-if; errorType matches at most one of them.
                if (errorType == 0) {
                    statusText.setText("\u09a6\u09c1\u0983\u0996\u09bf\u09a4\n\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09be\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09df\u09c7\u099b\u09c7\n");
                }
                if (errorType == 1) {
                    statusText.setText("\u09a6\u09c1\u0983\u0996\u09bf\u09a4\n\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09df\u09c7\u099b\u09c7\n");
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // newProgress runs from 0 to 100; at 100 the bar is hidden, which can happen before
            // onPageFinished does the same.
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        //AdMob
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.admob_int_7));
        secondAdMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // Loaded now so onBackPressed can show it; if it has not loaded by then, back exits
        // without an ad.
        secondAdMobInterstitial.setAdUnitId(getString(R.string.admob_int_8));
        secondAdMobInterstitial.loadAd(new AdRequest.Builder().build());
        // 10000 ms after creation the Facebook interstitial is built and loaded, and onAdLoaded
        // shows it over the page.
        handler.postDelayed(new Runnable() {
            public void run() {
                fbInterstitial = new InterstitialAd(WebActivity.this, getString(R.string.fan_web_7));
                fbInterstitial.loadAd();
                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    public void onError(Ad ad, AdError adError) {

                    }

                    public void onAdLoaded(Ad ad) {
                        // Shown as soon as it loads, without any user action.
                        fbInterstitial.show();
                    }

                    public void onAdClicked(Ad ad) {
                    }

                    public void onLoggingImpression(Ad ad) {
                    }
                });
            }
        }, 10000);
        handler.postDelayed(new Runnable() {
            public void run() {
            }
        }, 40000);
        //Interstitial Ad end
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending ten-second task first so it cannot create an ad for this destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.setAdListener(null);
        }
        // Null when the activity closes before the delayed task ran.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        if (secondFbInterstitial != null) {
            secondFbInterstitial.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

/*
 * Collects four text fields into one space-separated SMS body and hands it to the device's
 * messaging app through an ACTION_SENDTO intent, with ads arranged around the form. onCreate wires
 * the fields and send button. It then loads a Facebook banner that falls back to an AdMob banner
 * on error, and schedules a Facebook interstitial five seconds later through the shared handler.
 * It also starts loading secondAdMobInterstitial, which onBackPressed shows before leaving.
 * onDestroy clears the handler's pending tasks and destroys the ad views, so it relies on onCreate
 * having assigned fbBanner and amBanner.
 */
package bd.com.appcloud.result;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class SMS extends AppCompatActivity {

    /**
     * Looked up in onCreate from editText1 to editText4; their trimmed text becomes the four parts
     * of the message, in this order.
     */
    EditText firstField, secondField, thirdField, fourthField;
    Button sendButton;
    AdView amBanner;
    private com.facebook.ads.AdView fbBanner;
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private com.google.android.gms.ads.InterstitialAd secondAdMobInterstitial;
    InterstitialAd fbInterstitial;
    /**
     * Built with the activity on the thread that creates it; onDestroy removes everything it
     * posted, which cancels the interstitial task if the screen closes within five seconds.
     */
    private final Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // If the interstitial is loaded, show it and finish once it is closed
        if (secondAdMobInterstitial.isLoaded()) {
            // Back does not close the activity in this branch because of the return below; finish
            // happens only when the listener's onAdClosed() callback runs.
            secondAdMobInterstitial.show();
            // The close callback is what finishes the activity, so without this listener the user
            // would stay on this screen after dismissing the ad.
            secondAdMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    SMS.this.finish();
                }
            });
            return;
        }
        // Only reached when it is not loaded, so the activity closes without any ad.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);
        setTitle("SMS \u09b0\u09c7\u099c\u09be\u09b2\u09cd\u099f");
        firstField = findViewById(R.id.editText1);
        secondField = findViewById(R.id.editText2);
        thirdField = findViewById(R.id.editText3);
        fourthField = findViewById(R.id.editText4);
        sendButton = findViewById(R.id.button4);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is trimmed first, so input made only of spaces counts as empty in the
                // check below.
                String examField = firstField.getText().toString().trim();
                String boardNameField = secondField.getText().toString().trim();
                String yearField = thirdField.getText().toString().trim();
                String individualNumberField = fourthField.getText().toString().trim();
                // Exam and board parts are upper-cased, year and number are kept as typed; for
                // example "x", "y", "1", "2" give "X Y 1 2". The string is built before the check
                // but used only when all four parts are non-empty.
                String message = examField.toUpperCase() + " " + boardNameField.toUpperCase() + " " + yearField + " " + individualNumberField;
                if (!examField.isEmpty() && !boardNameField.isEmpty() && !yearField.isEmpty() && !individualNumberField.isEmpty()) {
                    // An smsto: URI with ACTION_SENDTO opens a messaging app addressed to the
                    // fixed recipient, and the sms_body extra pre-fills the text for the user to
                    // send there.
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + "16222"));
                    smsIntent.putExtra("sms_body", message);
                    startActivity(smsIntent);
                    // Shown right after startActivity returns, so it appears whether or not the
                    // message is later sent.
                    Toast.makeText(getBaseContext(), "2.5 \u099f\u09be\u0995\u09be \u099a\u09be\u09b0\u09cd\u099c \u09aa\u09cd\u09b0\u09af\u09cb\u099c\u09cd\u09af", Toast.LENGTH_LONG).show();
                } else {
                    // Reached when any trimmed field is empty; no intent is started.
                    Toast.makeText(getBaseContext(), "\u09b8\u09a0\u09bf\u0995 \u09ad\u09be\u09ac\u09c7 \u09aa\u09c2\u09b0\u09a3 \u0995\u09b0\u09be \u09b9\u09df \u09a8\u09bf\u0964", Toast.LENGTH_LONG).show();
                }
            }
        });
        AudienceNetworkAds.initialize(getBaseContext());
        //AdMob
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_banner_7));
        // Hidden at start; it becomes visible only as the fallback when the Facebook banner
        // reports an error.
        amBanner = findViewById(R.id.am_banner_2);
        amBanner.setVisibility(View.GONE);

        //Facebook
        AudienceNetworkAds.initialize(getBaseContext());
        // A 50dp-high Facebook banner created in code and added into the fb_banner_2 container.
        fbBanner = new com.facebook.ads.AdView(this, getString(R.string.fan_banner_7), AdSize.BANNER_HEIGHT_50);
        LinearLayout adLayout = findViewById(R.id.fb_banner_2);
        adLayout.addView(fbBanner);
        fbBanner.loadAd();

        // Set a listener to get notified on changes or when the user interact with the ad.
        fbBanner.setAdListener(new AdListener() {
            // Fallback chain: show and load the AdMob banner, and if that load also fails hide it
            // again so the slot collapses.
            public void onError(Ad ad, AdError adError) {
                amBanner.setVisibility(View.VISIBLE);
                amBanner.loadAd(new AdRequest.Builder().build());
                amBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        amBanner.setVisibility(View.GONE);
                    }
                });
            }

            // Facebook filled the slot, so the AdMob fallback stays hidden.
            public void onAdLoaded(Ad ad) {
                amBanner.setVisibility(View.GONE);
            }

            public void onAdClicked(Ad ad) {

            }

            public void onLoggingImpression(Ad ad) {

            }
        });

        // Runs 5000 ms after onCreate; the Facebook interstitial is created and loaded here, and
        // its onAdLoaded shows it at once, without any user action.
        handler.postDelayed(new Runnable() {
            public void run() {
                fbInterstitial = new InterstitialAd(SMS.this, getString(R.string.fan_int_4));
                fbInterstitial.loadAd();
                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    public void onError(Ad ad, AdError adError) {
                        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void b() {

                            }
                        });
                    }

                    public void onAdLoaded(Ad ad) {
                        fbInterstitial.show();
                    }

                    public void onAdClicked(Ad ad) {
                    }

                    public void onLoggingImpression(Ad ad) {
                    }
                });
            }
        }, 5000);

        //AdMob
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.admob_int_6));
        // This instance is the one loaded here and checked in onBackPressed; loading starts at
        // creation so it may be ready when the user goes back.
        secondAdMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        secondAdMobInterstitial.setAdUnitId(getString(R.string.admob_int_6));
        secondAdMobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroy() {
        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.setAdListener(null);
        }
        // Drops the pending five-second task so it cannot create an interstitial for a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        // Still null if the activity is destroyed before the delayed task ran.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        // Both banners are assigned in onCreate and are destroyed here whether or not they loaded.
        fbBanner.destroy();
        amBanner.destroy();
        super.onDestroy();
    }
}

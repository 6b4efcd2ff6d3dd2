/*
 * Activity that collects four text fields and sends them as an email request with the device's
 * ANDROID_ID. A tap on submit trims the fields; if all are filled, it subscribes to a messaging
 * topic named by that ID and opens an email app, otherwise it shows a toast. It shows an Audience
 * Network banner with a hidden Google fallback driven by BannerListener. After a delay it loads an
 * Audience Network interstitial, which InterstitialListener shows once loaded. Back shows a
 * preloaded Google interstitial first if one is ready.
 */
package bd.com.appcloud.result;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;

public class ResultRequest extends AppCompatActivity {
    /**
     * admobBanner, fbInterstitial and firstAdmobInterstitial are package-visible because
     * BannerListener, BannerFailListener and InterstitialListener reach them through this
     * activity.
     */
    AdView admobBanner;
    private com.facebook.ads.AdView fbBanner;
    InterstitialAd fbInterstitial;
    EditText firstInput;
    EditText secondInput;
    EditText thirdInput;
    EditText fourthInput;
    Button submitButton;
    com.google.android.gms.ads.InterstitialAd firstAdmobInterstitial;
    private com.google.android.gms.ads.InterstitialAd secondAdmobInterstitial;
    /**
     * Read once in onCreate and reused as the messaging topic, in the email subject and as the
     * last line of the body.
     */
    private String deviceId;
    /**
     * A single Handler, so onDestroy can cancel the delayed interstitial task it posted.
     */
    private final Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // If secondAdmobInterstitial is loaded, it is shown and the activity finishes from the
        // listener's onAdClosed() callback. Otherwise back behaves as usual.
        if (secondAdmobInterstitial.isLoaded()) {
            secondAdmobInterstitial.show();
            secondAdmobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    ResultRequest.this.finish();
                }
            });
        } else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_request);
        setTitle("রেজাল্ট রিকুয়েস্ট");
        firstInput = findViewById(R.id.editText1);
        secondInput = findViewById(R.id.editText2);
        thirdInput = findViewById(R.id.editText3);
        fourthInput = findViewById(R.id.editText4);
        deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        submitButton = findViewById(R.id.button4);
        AudienceNetworkAds.initialize(getBaseContext());
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_banner_9));
        admobBanner = findViewById(R.id.am_banner_2);
        admobBanner.setVisibility(View.GONE);
        AudienceNetworkAds.initialize(getBaseContext());
        fbBanner = new com.facebook.ads.AdView(this, getString(R.string.fan_banner_8), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.fb_banner_2);
        adContainer.addView(fbBanner);
        fbBanner.loadAd();
        fbBanner.setAdListener(new BannerListener(this));
        // fbInterstitial stays null for the first 4000 ms and is never created if the activity is
        // destroyed first, which is why onDestroy checks it for null.
        handler.postDelayed(() -> {
            fbInterstitial = new InterstitialAd(ResultRequest.this, getString(R.string.fan_int_5));
            fbInterstitial.loadAd();
            fbInterstitial.setAdListener(new InterstitialListener(ResultRequest.this));
        }, 4000);
        firstAdmobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        firstAdmobInterstitial.setAdUnitId(getString(R.string.admob_int_9));
        secondAdmobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        secondAdmobInterstitial.setAdUnitId(getString(R.string.admob_int_10));
        secondAdmobInterstitial.loadAd(new AdRequest.Builder().build());
        // Values are read at tap time, not in onCreate, so each submission reflects the fields'
        // current text.
        submitButton.setOnClickListener((View v) -> {
            String firstValue = firstInput.getText().toString().trim();
            String secondValue = secondInput.getText().toString().trim();
            String thirdValue = thirdInput.getText().toString().trim();
            String fourthValue = fourthInput.getText().toString().trim();
            // The body is the fixed notice, then the first two values upper-cased, then the third
            // and fourth as typed, then deviceId, each separated by blank lines.
            String message = "[ এই ই-মেইলটি সেন্ড করলে ফিরতি ই-মেইলে/অ্যাপ নটিফিকেশানের মাধ্যমে নিচের তথ্যের ভিত্তিতে রেজাল্ট পাঠিয়ে দেওয়া হবে ]" + "\n\n" +
                                  firstValue.toUpperCase() + " \n\n" +
                                  secondValue.toUpperCase() + " \n\n" +
                                  thirdValue + " \n\n" +
                                  fourthValue + " \n\n" +
                                  deviceId;
            String emailTo = "contact@mail.example";

            // Trimming comes first, so a field holding only spaces counts as empty; for example "
            // " trims to "" and the toast is shown instead.
            if (!firstValue.isEmpty() && !secondValue.isEmpty() && !thirdValue.isEmpty() && !fourthValue.isEmpty()) {
                // Subscribing to a topic named by deviceId ties any reply sent to that topic to
                // this device, and the same ID in the subject links the email to it.
                FirebaseMessaging.getInstance().subscribeToTopic(deviceId);
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
                // addresses.
                emailIntent.setData(Uri.parse("mailto:" + emailTo));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Result Request >>> " + deviceId);
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);
                // If no app can handle the intent, the tap does nothing visible and no toast is
                // shown, although the topic subscription has already been made.
                if (emailIntent.resolveActivity(getPackageManager()) != null) startActivity(emailIntent);
            } else Toast.makeText(getBaseContext(), "সঠিক ভাবে পূরণ করা হয় নি।", Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public void onDestroy() {
        if (firstAdmobInterstitial.isLoaded()) firstAdmobInterstitial.setAdListener(null);
        // Removes the delayed interstitial task if it has not run yet, so it cannot create and
        // load an ad for a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (fbInterstitial != null) fbInterstitial.destroy();
        fbBanner.destroy();
        admobBanner.destroy();
        super.onDestroy();
    }
}

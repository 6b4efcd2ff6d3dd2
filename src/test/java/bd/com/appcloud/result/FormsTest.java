/*
 * Fills the four EditTexts of the SMS and ResultRequest forms, presses the submit button and
 * checks what follows: the intent started, the latest toast and, for ResultRequest, the
 * FirebaseMessaging topic. Inputs carry spaces and lower case to check that fields are trimmed and
 * upper-cased, and one blank field must stop everything. Each ResultRequest test sets its own
 * ANDROID_ID, and its topic checks look for that id.
 */
package bd.com.appcloud.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.widget.EditText;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The SMS and the result-request forms. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {
    /**
     * ResultRequest's error toast is compared with this constant. SMS writes the same sentence
     * with one letter encoded differently, so the two constants are not interchangeable.
     */
    private static final String FORM_ERROR = "সঠিক ভাবে পূরণ করা হয় নি।";
    /** The same words as SMS writes them, with the precomposed letter \u09df. */
    private static final String SMS_FORM_ERROR = "\u09b8\u09a0\u09bf\u0995 \u09ad\u09be\u09ac\u09c7 \u09aa\u09c2\u09b0\u09a3 \u0995\u09b0\u09be \u09b9\u09df \u09a8\u09bf\u0964";

    @Test
    public void smsSendsTheFourFieldsTo16222() {
        Activity sms = Robolectric.buildActivity(SMS.class).setup().get();
        // The inputs " x1 ", "y2", "30" and "45 " must become the body "X1 Y2 30 45": each field
        // is trimmed, upper-cased and joined with a single space.
        fill(sms, " x1 ", "y2", "30", "45 ");
        Intent sent = shadowOf(sms).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("smsto:16222", sent.getDataString());
        assertEquals("X1 Y2 30 45", sent.getStringExtra("sms_body"));
        assertEquals("2.5 টাকা চার্জ প্রযোজ্য", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsWithABlankFieldSendsNothing() {
        Activity sms = Robolectric.buildActivity(SMS.class).setup().get();
        // A field of only spaces counts as blank, so the form must trim before it checks for an
        // empty field.
        fill(sms, "x1", "y2", "   ", "45");
        assertNull(shadowOf(sms).getNextStartedActivity());
        assertEquals(SMS_FORM_ERROR, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultRequestMailsTheFieldsAndSubscribesTheDevice() {
        Activity request = startResultRequest("device-1", true);
        // The inputs " ab" and "34 " must become "AB " and "34 " in the body. Each value is
        // trimmed, upper-cased and followed by a space and a blank line, and the device id comes
        // last and also ends the subject.
        fill(request, " ab", "cd", "12", "34 ");
        Intent mail = shadowOf(request).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@mail.example", mail.getDataString());
        assertEquals("Result Request >>> device-1", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("[ এই ই-মেইলটি সেন্ড করলে ফিরতি ই-মেইলে/অ্যাপ নটিফিকেশানের মাধ্যমে নিচের তথ্যের ভিত্তিতে রেজাল্ট পাঠিয়ে দেওয়া হবে ]\n\n"
                + "AB \n\nCD \n\n12 \n\n34 \n\ndevice-1", mail.getStringExtra(Intent.EXTRA_TEXT));
        // The topic subscribed to is the ANDROID_ID set in startResultRequest.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("device-1"));
    }

    @Test
    public void resultRequestWithABlankFieldShowsTheErrorAndSubscribesNothing() {
        Activity request = startResultRequest("device-2", true);
        fill(request, "ab", " ", "12", "34");
        assertNull(shadowOf(request).getNextStartedActivity());
        assertEquals(FORM_ERROR, ShadowToast.getTextOfLatestToast());
        // A blank field must make the form return before it subscribes to anything.
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("device-2"));
    }

    @Test
    public void resultRequestWithoutAMailAppStartsNothing() {
        // No mailto handler is installed here, so the screen must check for one first: it starts
        // nothing and shows no toast.
        Activity request = startResultRequest("device-3", false);
        fill(request, "ab", "cd", "12", "34");
        assertNull(shadowOf(request).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    private static Activity startResultRequest(String androidId, boolean withMailApp) {
        // The ANDROID_ID is set before setup, so anything the screen reads from Settings.Secure is
        // already this test's id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        if (withMailApp) installHostApp(Intent.ACTION_SENDTO, "mailto");
        return Robolectric.buildActivity(ResultRequest.class).setup().get();
    }

    /** Installs an app of the host's, not the project's, that handles the action on the scheme. */
    static void installHostApp(String action, String scheme) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The package name is built from the scheme, for example org.example.mailto, so it differs
        // from the app's own package and from any other scheme's app.
        ComponentName app = new ComponentName("org.example." + scheme, "org.example." + scheme + ".Main");
        packages.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents only match filters that include CATEGORY_DEFAULT, so without it
        // startActivity would find no handler.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(app, filter);
    }

    private static void fill(Activity form, String... values) {
        // values must have at least four entries, in field order; any extra ones are ignored.
        // button4 is the submit button on both forms.
        int[] fields = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        form.findViewById(R.id.button4).performClick();
    }
}

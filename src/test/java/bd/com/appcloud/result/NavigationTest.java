/*
 * Clicks the cards of MainActivity, SecondActivity and Online and checks which screen each card
 * starts, using the intents Robolectric records instead of launching them. Cards that open another
 * screen use startActivity. Cards that open a web page must start WebActivity for a result, with
 * request code 0 and the page in the url extra.
 */
package bd.com.appcloud.result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The launcher and the two menus open the screens that their cards name. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void launcherOpensTheThreeTopScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launch intent through the package manager checks the manifest's launcher
        // entry, not only MainActivity itself.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(SecondActivity.class.getName(), clickAndGetStarted(main, R.id.card1).getComponent().getClassName());
        assertEquals(ResultRequest.class.getName(), clickAndGetStarted(main, R.id.card2).getComponent().getClassName());
        assertEquals(Extra.class.getName(), clickAndGetStarted(main, R.id.card3).getComponent().getClassName());
    }

    @Test
    public void secondActivityOpensOnlineSmsAndTheHelpPage() {
        Activity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        assertEquals(Online.class.getName(), clickAndGetStarted(second, R.id.card1).getComponent().getClassName());
        assertEquals(SMS.class.getName(), clickAndGetStarted(second, R.id.card2).getComponent().getClassName());
        assertWebPage(second, R.id.card3, "https://justpaste.it/jsc-ssc-hsc");
    }

    @Test
    public void onlineOpensTheTwoResultSites() {
        Activity online = Robolectric.buildActivity(Online.class).setup().get();
        assertWebPage(online, R.id.card1, "https://eboardresults.com/app/stud/");
        assertWebPage(online, R.id.card2, "http://www.educationboardresults.gov.bd/");
    }

    /**
     * getNextStartedActivity takes the oldest recorded intent off the queue, so each click is read
     * right after it is made.
     */
    private static Intent clickAndGetStarted(Activity activity, int card) {
        activity.findViewById(card).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Asserts that the card opens WebActivity on the page, with request code 0. */
    static void assertWebPage(Activity activity, int card, String url) {
        activity.findViewById(card).performClick();
        // Activity.startActivity is itself recorded as a start for a result with request code -1.
        // Checking for 0 is what shows that startActivityForResult was called with that code.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(url, started.intent.getStringExtra("url"));
        assertEquals(0, started.requestCode);
    }
}

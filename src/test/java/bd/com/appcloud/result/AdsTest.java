/*
 * Builds the app's screens in Robolectric and checks how they use the Audience Network and Google
 * Mobile Ads classes on the test classpath. Banner and Audience Network interstitial loads there
 * never fill: each load posts its error to the main looper. Tests decide when callbacks run by
 * idling that looper, or they call a listener by hand. The helpers below hold the checks shared
 * across screens. Screens' ad fields are read directly or by name through reflection, so renaming
 * any of them breaks these tests.
 */
package bd.com.appcloud.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.Supplier;

/** Banner slots, interstitials, back and close, on the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Each Audience Network slot is paired with its own AdMob banner. The fourth argument names
     * the other slot's AdMob banner, which must stay hidden. The value 0 skips that check on SMS
     * and ResultRequest, which have only the second slot.
     */
    @Test
    public void aFailedAudienceNetworkBannerFallsBackToItsOwnAdMobBanner() {
        Activity online = Robolectric.buildActivity(Online.class).setup().get();
        assertSlot(online, R.id.fb_banner_1, R.id.am_banner_1, R.id.am_banner_2);
        assertSlot(online, R.id.fb_banner_2, R.id.am_banner_2, R.id.am_banner_1);
        Activity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        assertSlot(second, R.id.fb_banner_1, R.id.am_banner_1, R.id.am_banner_2);
        assertSlot(second, R.id.fb_banner_2, R.id.am_banner_2, R.id.am_banner_1);
        assertSlot(Robolectric.buildActivity(SMS.class).setup().get(), R.id.fb_banner_2, R.id.am_banner_2, 0);
        assertSlot(Robolectric.buildActivity(ResultRequest.class).setup().get(), R.id.fb_banner_2, R.id.am_banner_2, 0);
    }

    /**
     * The delays differ per screen: 4 seconds for ResultRequest, 5 for SMS and 10 for WebActivity.
     * Each screen is built just before its own check, so its delay counts from its setup.
     */
    @Test
    public void theDelayedInterstitialIsShownOnceItLoads() {
        ResultRequest request = Robolectric.buildActivity(ResultRequest.class).setup().get();
        assertInterstitial(4, () -> request.fbInterstitial);
        // Only the listener is checked here, because the AdMob interstitial's loadAd does nothing
        // and so never reports a result.
        assertNotNull(request.firstAdmobInterstitial.getAdListener());

        SMS sms = Robolectric.buildActivity(SMS.class).setup().get();
        assertInterstitial(5, () -> sms.fbInterstitial);
        assertNotNull(sms.adMobInterstitial.getAdListener());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, webIntent()).setup().get();
        assertInterstitial(10, () -> web.fbInterstitial);
    }

    /**
     * The field names are passed as strings for reflection. Their spelling and case differ between
     * screens, so each must match that screen's field exactly.
     */
    @Test
    public void backShowsALoadedInterstitialAndFinishesWhenItCloses() {
        assertBackWithInterstitial(Robolectric.buildActivity(SecondActivity.class).setup().get(), "adMobInterstitialSecond");
        assertBackWithInterstitial(Robolectric.buildActivity(Online.class).setup().get(), "secondAdmobInterstitial");
        assertBackWithInterstitial(Robolectric.buildActivity(WebActivity.class, webIntent()).setup().get(), "secondAdMobInterstitial");
    }

    /**
     * setLoaded is never called here, so isLoaded stays false and back must finish each screen
     * without waiting for an ad to close.
     */
    @Test
    public void backWithoutAnInterstitialFinishesAtOnce() {
        for (Activity screen : new Activity[]{Robolectric.buildActivity(SecondActivity.class).setup().get(),
                Robolectric.buildActivity(Online.class).setup().get(),
                Robolectric.buildActivity(WebActivity.class, webIntent()).setup().get()}) {
            screen.onBackPressed();
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    /**
     * The loop destroys every screen before any interstitial delay has passed. Then idling 10
     * seconds, the longest delay, makes both SMS and WebActivity create their interstitials, and
     * destroying the screens must call destroy on each one.
     */
    @Test
    public void screensCloseWithoutError() {
        for (Class<? extends Activity> type : new Class[]{SecondActivity.class, Online.class, SMS.class, ResultRequest.class}) {
            Robolectric.buildActivity(type).setup().pause().stop().destroy();
        }
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, webIntent()).setup();
        ActivityController<SMS> sms = Robolectric.buildActivity(SMS.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        InterstitialAd interstitial = web.get().fbInterstitial;
        InterstitialAd smsInterstitial = sms.get().fbInterstitial;
        web.pause().stop().destroy();
        sms.pause().stop().destroy();
        assertTrue(interstitial.isDestroyed());
        assertTrue(smsInterstitial.isDestroyed());
    }

    /**
     * Here destruction comes before the delays, so idling 10 seconds afterwards must not create
     * any interstitial. The banner's null listener shows that the screen called AdView.destroy,
     * which clears it.
     */
    @Test
    public void leavingBeforeTheDelayCancelsTheInterstitialAndReleasesTheBanner() {
        ActivityController<SMS> sms = Robolectric.buildActivity(SMS.class).setup();
        // The banner is read as child 0 of its slot container, as assertSlot also reads it.
        AdView banner = (AdView) ((ViewGroup) sms.get().findViewById(R.id.fb_banner_2)).getChildAt(0);
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, webIntent()).setup();
        sms.pause().stop().destroy();
        web.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(sms.get().fbInterstitial);
        assertNull(web.get().fbInterstitial);
        assertNull(banner.getAdListener());
    }

    /** The slot's error shows and loads its AdMob banner, whose failure hides it; a fill keeps it hidden. */
    private static void assertSlot(Activity screen, int fbSlot, int amSlot, int otherAmSlot) {
        AdView fbBanner = (AdView) ((ViewGroup) screen.findViewById(fbSlot)).getChildAt(0);
        View amBanner = screen.findViewById(amSlot);
        assertEquals(View.GONE, amBanner.getVisibility());
        // Calling onError by hand reproduces a failed Audience Network load without waiting for
        // the one loadAd posted.
        fbBanner.getAdListener().onError(fbBanner, new AdError());
        assertEquals(View.VISIBLE, amBanner.getVisibility());
        if (otherAmSlot != 0) assertEquals(View.GONE, screen.findViewById(otherAmSlot).getVisibility());
        // Idling runs the failure that the AdMob banner's loadAd posted (ERROR_CODE_NO_FILL),
        // after which the screen must hide that banner again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, amBanner.getVisibility());

        // Forcing the banner visible first makes the next check prove that onAdLoaded hides it,
        // rather than that it was still hidden.
        amBanner.setVisibility(View.VISIBLE);
        fbBanner.getAdListener().onAdLoaded(fbBanner);
        assertEquals(View.GONE, amBanner.getVisibility());
    }

    /** The interstitial exists only after its delay; its load error has run by then, and a fill shows it. */
    private static void assertInterstitial(int delaySeconds, Supplier<InterstitialAd> interstitial) {
        // Idles one second short of the delay, for example 3 of ResultRequest's 4 seconds, so a
        // null field proves nothing was built early. The next single second crosses the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(delaySeconds - 1));
        assertNull(interstitial.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        InterstitialAd ad = interstitial.get();
        // Nothing is shown before a fill, so the only call to show must come from onAdLoaded.
        assertFalse(ad.isShown());
        ad.getAdListener().onAdLoaded(ad);
        assertTrue(ad.isShown());
    }

    private static void assertBackWithInterstitial(Activity screen, String field) {
        // A misspelled field name fails the test here, before any assertion runs.
        com.google.android.gms.ads.InterstitialAd interstitial = ReflectionHelpers.getField(screen, field);
        // setLoaded(true) is the only way isLoaded becomes true, so the screen takes its show
        // branch on back.
        interstitial.setLoaded(true);
        screen.onBackPressed();
        assertTrue(interstitial.isShown());
        assertFalse(screen.isFinishing());
        // Closing the ad is what finishes the screen: the screen is not finishing until onAdClosed
        // runs.
        interstitial.getAdListener().onAdClosed();
        assertTrue(screen.isFinishing());
    }

    /**
     * WebActivity takes its page from the url extra, so every WebActivity built in this class gets
     * one.
     */
    private static Intent webIntent() {
        return new Intent().putExtra("url", "https://justpaste.it/re-scr");
    }
}

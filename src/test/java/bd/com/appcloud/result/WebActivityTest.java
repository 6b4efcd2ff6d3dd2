/*
 * Starts WebActivity with a url extra and checks that the page is loaded. It then drives the
 * WebView by calling, by hand and in a real load's order, the callbacks of the client and chrome
 * client that Robolectric's shadow returns. It checks the activity's webView, progressBar and
 * statusText fields after each step: the bar follows progress, and a load error swaps the page for
 * the error text.
 */
package bd.com.appcloud.result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WebActivity loads the page of its url extra, with its progress and its error text. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String URL = "https://justpaste.it/re-scr";

    @Test
    public void loadsThePageAndFollowsItsProgress() {
        WebActivity web = start();
        WebView page = web.webView;
        assertEquals(URL, shadowOf(page).getLastLoadedUrl());

        // Starting a page must show both the progress bar and the page.
        shadowOf(page).getWebViewClient().onPageStarted(page, URL, null);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(40, web.progressBar.getProgress());
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        // Progress 100 alone must hide the bar, even before onPageFinished arrives.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, web.progressBar.getVisibility());

        // A new start followed straight by a finish, with no progress calls, must still end with
        // the bar hidden, so onPageFinished hides it on its own.
        shadowOf(page).getWebViewClient().onPageStarted(page, URL, null);
        shadowOf(page).getWebViewClient().onPageFinished(page, URL);
        assertEquals(View.GONE, web.progressBar.getVisibility());
    }

    @Test
    public void anErrorHidesThePageAndShowsTheErrorText() {
        WebActivity web = start();
        WebView page = web.webView;
        shadowOf(page).getWebViewClient().onPageStarted(page, URL, null);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. This four-argument form of onReceivedError is the
        // one the screen must handle for this check to pass.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", URL);
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.GONE, web.progressBar.getVisibility());
        // The error text is compared whole, including its inner line break and its trailing
        // newline.
        assertEquals("\u09a6\u09c1\u0983\u0996\u09bf\u09a4\n\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09be\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09df\u09c7\u099b\u09c7\n", web.statusText.getText().toString());
    }

    private static WebActivity start() {
        // An explicit component plus the url extra is what the menus' cards also send, as
        // NavigationTest checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", URL);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }
}

/*
 * Clicks each row of Extra's list in turn and reads back the intent that Robolectric recorded
 * instead of launching it. Rows 0 to 5 are, in order: a share chooser, three view or web-page
 * targets, a second web page and the store page. The second test removes the Facebook app and
 * expects the page row to fall back to a web address.
 */
package bd.com.appcloud.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each row of Extra starts what its branch names. */
@RunWith(RobolectricTestRunner.class)
public class ExtraTest {
    @Test
    public void eachRowStartsItsAction() {
        Activity extra = Robolectric.buildActivity(Extra.class).setup().get();

        // Started intents are recorded rather than resolved, so each row's intent can be read even
        // when no app would handle it.
        Intent chooser = click(extra, 0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the share text is checked, so any words may come before the store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=bd.com.appcloud.result"));

        assertView("fb://page/000000000000000", click(extra, 1));
        assertView("https://www.facebook.com/groups/examplegroup/", click(extra, 2));
        assertWebPage("https://justpaste.it/jsc-ssc-hsc", click(extra, 3));
        assertWebPage("https://justpaste.it/re-scr", click(extra, 4));
        assertView("market://details?id=bd.com.appcloud.result", click(extra, 5));
    }

    @Test
    public void facebookPageOpensOnTheWebWithoutTheFacebookApp() {
        Activity extra = Robolectric.buildActivity(Extra.class).setup().get();
        // Only a browser is installed: starting the fb:// address throws.
        FormsTest.installHostApp(Intent.ACTION_VIEW, "https");
        shadowOf(extra.getApplication()).checkActivities(true);

        assertView("https://m.facebook.com/examplepage/", click(extra, 1));
    }

    /**
     * The row index is passed as both position and id. With a null view, performItemClick calls
     * the list's item listener directly.
     */
    private static Intent click(Activity extra, int row) {
        ((ListView) extra.findViewById(R.id.listview_1)).performItemClick(null, row, row);
        return shadowOf(extra).getNextStartedActivity();
    }

    private static void assertWebPage(String url, Intent started) {
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
    }

    private static void assertView(String address, Intent started) {
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(address, started.getDataString());
    }
}

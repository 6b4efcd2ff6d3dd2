/*
 * Activity that shows a fixed list of six options and dispatches taps by position. The options are
 * sharing a store link as plain text, opening a page through an app URI with a web fallback,
 * opening a group link, opening two help pages inside WebActivity, and opening the store listing.
 */
package bd.com.appcloud.result;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Extra extends AppCompatActivity {
    private ListView resultList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra);
        setTitle("অতিরিক্ত অপশান");
        resultList = findViewById(R.id.listview_1);
        // The order of these labels must match the pos branches below; inserting or reordering an
        // entry shifts every later action by one.
        String[] list = new String[]{"অ্যাপটি শেয়ার করুণ", "ফেসবুক পেজে লাইক করুণ", "ফেসবুক গ্রুপে জয়েন করুণ", "রেজাল্ট দেখার পদ্ধতি জানুন",
                "Re-scrutiny পদ্ধতি জানুন", "৫ স্টার রেটিং ও রিভিউ দিন"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.my_list, R.id.myList, list);
        resultList.setAdapter(adapter);
        // A pos outside 0 to 5 matches no branch and does nothing.
        resultList.setOnItemClickListener((parent, view, pos, id) -> {
            if (pos == 0) {

                Intent s = new Intent(Intent.ACTION_SEND);
                s.setType("text/plain");
                // The store link is built from the package_name string resource, so it changes
                // with that resource rather than with the running package.
                String myApp = "মার্কশীট সহ রেজাল্ট দেখতে জলদি অ্যাপটি ইন্সটল করুণঃ \n https://play.google.com/store/apps/details?id=" + getString(R.string.package_name);
                s.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                s.putExtra(Intent.EXTRA_TEXT, myApp);
                startActivity(Intent.createChooser(s, "শেয়ার করার মাধ্যম সিলেক্ট করুণ"));

            } else if (pos == 1) {
                try {
                    // If no installed app handles the fb scheme, startActivity throws, and the
                    // catch opens the same page in a browser instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/examplepage/")));
                }

            } else if (pos == 2) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/examplegroup/")));
            } else if (pos == 3) {
                // WebActivity receives the page through the "url" extra; the request code 0
                // matches the one the other WebActivity launches use.
                Intent wv = new Intent(this, WebActivity.class);
                wv.putExtra("url", "https://justpaste.it/jsc-ssc-hsc");
                startActivityForResult(wv, 0);
            } else if (pos == 4) {
                Intent rsc = new Intent(this, WebActivity.class);
                rsc.putExtra("url", "https://justpaste.it/re-scr");
                startActivityForResult(rsc, 0);
            } else if (pos == 5) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getString(R.string.package_name))));

            }
        });
    }
}

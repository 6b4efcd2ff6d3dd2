package bd.com.appcloud.result;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher screen with three cards that open the result menu, the result request form and the
 * extra options.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle("এক্সাম রেজাল্ট");
        findViewById(R.id.card1).setOnClickListener((View v) -> startActivity(new Intent(this, SecondActivity.class)));
        findViewById(R.id.card2).setOnClickListener((View v) -> startActivity(new Intent(this, ResultRequest.class)));
        findViewById(R.id.card3).setOnClickListener((View v) -> startActivity(new Intent(this, Extra.class)));
    }
}

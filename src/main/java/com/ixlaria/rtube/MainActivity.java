/*
 * Serves as the launch screen: it starts the StartApp ad SDK and a Flurry analytics session, then
 * wires two buttons, one opening a web page in another app and one moving to the Thumbs grid.
 * Leaving for Thumbs, by button or by Back, finishes this activity and then shows an interstitial
 * from the shared startAppAd, which also follows onResume and onPause.
 */
package com.ixlaria.rtube;

import a.a.a.a.c;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.flurry.android.FlurryAgent;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends AppCompatActivity {

    Button viewSiteButton;
    Button showThumbsButton;

    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.a(this, new com.a.a.a_2());

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        // configure Flurry
        FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");

        // The layout has to be set before the findViewById calls below, or they find no buttons.
        setContentView(R.layout.activity_main);

        // Flurry Agent onStartSession()
        FlurryAgent.onStartSession(this);

        viewSiteButton = (Button) findViewById(R.id.button);

        showThumbsButton = (Button) findViewById(R.id.button2);

        viewSiteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://site.example/videos"));
                startActivity(intent);
            }
        });

        showThumbsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Thumbs.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back in Thumbs does not
                // return here; the ad is shown after that and a fresh one loaded for next time.
                finish();
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }
    @Override
    public void onBackPressed() {

        // Back does not close the app from this screen; it takes the same path as the second
        // button.
        Intent intent = new Intent(MainActivity.this, Thumbs.class);
        startActivity(intent);
        finish();
        startAppAd.showAd();
        startAppAd.loadAd();
    }
    @Override
    public void onStop() {
        // Ends the Flurry session that onCreate opened.
        super.onStop();
        // Flurry Agent onEndSession()
        FlurryAgent.onEndSession(this);
    }

}

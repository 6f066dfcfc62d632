/*
 * Shows a grid of six thumbnails, one per bundled video, each a frame grabbed from the raw
 * resource while onCreate runs, and opens Play for the tapped video by passing its number 1 to 6
 * under the extra key Play reads. All six click listeners share clickCount, so an interstitial
 * from startAppAd follows every second tap across the grid, whichever thumbnails are tapped. The
 * ad object also receives this activity's resume, pause and back-press callbacks.
 */
package com.ixlaria.rtube;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

import com.startapp.android.publish.StartAppAd;

public class Thumbs extends AppCompatActivity {

    /**
     * Views for video1 through video6 in that order; the number each view sends to Play must match
     * the resource its frame came from.
     */
    ImageView thumbnailView1;
    ImageView thumbnailView2;
    ImageView thumbnailView3;
    ImageView thumbnailView4;
    ImageView thumbnailView5;
    ImageView thumbnailView6;
    /**
     * Shared tap counter, starting at 1 and set back to 1 after each ad.
     */
    int clickCount = 1;
    /**
     * Bound to this activity at construction and used by every listener and lifecycle method here.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first so the six findViewById calls that follow return its
        // views.
        setContentView(R.layout.thumbs3);

        // Retrieve a reference to an initialized ImageView
        thumbnailView1 = (ImageView) findViewById(R.id.imageView);
        thumbnailView2 = (ImageView) findViewById(R.id.imageView2);
        thumbnailView3 = (ImageView) findViewById(R.id.imageView3);
        thumbnailView4 = (ImageView) findViewById(R.id.imageView4);
        thumbnailView5 = (ImageView) findViewById(R.id.imageView5);
        thumbnailView6 = (ImageView) findViewById(R.id.imageView6);

        /*****-Thumbnail-1********/

        Uri uri1 = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video1);
        // A separate retriever is opened per video and all six stay open until their frames are
        // taken, then are released together below. Decoding runs on the calling thread, so the
        // screen shows only after all six frames are extracted.
        MediaMetadataRetriever mediaMetadataRetriever1 = new MediaMetadataRetriever();
        mediaMetadataRetriever1.setDataSource(this, uri1);
        // Position is in microseconds: 100000 is 0.1 seconds into each clip, shared by all six
        // thumbnails.
        final long time = 100000;
        // OPTION_PREVIOUS_SYNC takes the sync frame at or before that time, so the picture can
        // come from earlier than 0.1 s, such as the very first frame.
        Bitmap image1 = mediaMetadataRetriever1.getFrameAtTime(time, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);

        // Passing getResources() lets the drawable take the display density of these resources.
        BitmapDrawable bdrawable1 = new BitmapDrawable(getResources(),image1);
        thumbnailView1.setImageDrawable(bdrawable1);

        /*****-Thumbnail-2********/

        Uri uri2 = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video2);
        // Same steps as thumbnail 1 with video2, reusing the frame time from above.
        MediaMetadataRetriever mediaMetadataRetriever2 = new MediaMetadataRetriever();
        mediaMetadataRetriever2.setDataSource(this,uri2);
        Bitmap image2 = mediaMetadataRetriever2.getFrameAtTime(time, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
        BitmapDrawable bdrawable2 = new BitmapDrawable(getResources(),image2);
        thumbnailView2.setImageDrawable(bdrawable2);

        /*****-Thumbnail-3********/


        Uri uri3 = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video3);
        MediaMetadataRetriever mediaMetadataRetriever3 = new MediaMetadataRetriever();
        mediaMetadataRetriever3.setDataSource(this, uri3);
        Bitmap image3 = mediaMetadataRetriever3.getFrameAtTime(time, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
        BitmapDrawable bdrawable3 = new BitmapDrawable(getResources(), image3);
        thumbnailView3.setImageDrawable(bdrawable3);

        /*****-Thumbnail-4********/

        Uri uri4 = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video4);
        MediaMetadataRetriever mediaMetadataRetriever4 = new MediaMetadataRetriever();
        mediaMetadataRetriever4.setDataSource(this, uri4);
        Bitmap image4 = mediaMetadataRetriever4.getFrameAtTime(time, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
        BitmapDrawable bdrawable4 = new BitmapDrawable(getResources(), image4);
        thumbnailView4.setImageDrawable(bdrawable4);

        /*****-Thumbnail-5********/

        Uri uri5 = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video5);
        MediaMetadataRetriever mediaMetadataRetriever5 = new MediaMetadataRetriever();
        mediaMetadataRetriever5.setDataSource(this, uri5);
        Bitmap image5 = mediaMetadataRetriever5.getFrameAtTime(time, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
        BitmapDrawable bdrawable5 = new BitmapDrawable(getResources(), image5);
        thumbnailView5.setImageDrawable(bdrawable5);

        /*****-Thumbnail-6********/

        Uri uri6 = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video6);
        MediaMetadataRetriever mediaMetadataRetriever6 = new MediaMetadataRetriever();
        mediaMetadataRetriever6.setDataSource(this, uri6);
        Bitmap image6 = mediaMetadataRetriever6.getFrameAtTime(time, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
        BitmapDrawable bdrawable6 = new BitmapDrawable(getResources(), image6);
        thumbnailView6.setImageDrawable(bdrawable6);

        // The frames are taken, so each retriever's native decoder is released.
        try {
            // Release comes after every getFrameAtTime call, since a released retriever gives no
            // more frames.
            mediaMetadataRetriever1.release();
            mediaMetadataRetriever2.release();
            mediaMetadataRetriever3.release();
            mediaMetadataRetriever4.release();
            mediaMetadataRetriever5.release();
            mediaMetadataRetriever6.release();
        } catch (IOException e) {
            // The thumbnails are already set; a failed release leaves nothing more to do.
        }



        /*****-Set thumbnail on click functions********/
        /**thumbnailView1*/
        thumbnailView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play reads this number to pick its raw resource; values outside 1 to 6 would
                // play video1 there.
                Intent intent = new Intent(Thumbs.this, Play.class);
                intent.putExtra("intVariableName", 1);
                startActivity(intent);
                // Trace: clickCount starts at 1; the first tap makes it 2, no ad; the second makes
                // it 3, which passes the check, so the ad shows and the count returns to 1. The
                // cycle then repeats, one ad per two taps.
                clickCount = clickCount + 1;
                if (clickCount >2 ){
                    // Play is already started when the ad is shown; loadAd then prepares the next
                    // interstitial for a later turn.
                    startAppAd.showAd();
                    startAppAd.loadAd();
                    clickCount = 1;
                }
            }
        });
        /**thumbnailView2*/
        thumbnailView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the first listener but with video number 2; it updates the same
                // clickCount, so taps on different thumbnails count toward one ad.
                Intent intent = new Intent(Thumbs.this, Play.class);
                intent.putExtra("intVariableName", 2);
                startActivity(intent);
                clickCount = clickCount + 1;
                if (clickCount >2 ){
                    startAppAd.showAd();
                    startAppAd.loadAd();
                    clickCount = 1;
                }
            }
        });
        /**thumbnailView3*/
        thumbnailView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Thumbs.this, Play.class);
                intent.putExtra("intVariableName", 3);
                startActivity(intent);
                clickCount = clickCount + 1;
                if (clickCount >2 ){
                    startAppAd.showAd();
                    startAppAd.loadAd();
                    clickCount = 1;
                }
            }
        });
        /**thumbnailView4*/
        thumbnailView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Thumbs.this, Play.class);
                // Number 4 matches thumbnailView4, whose frame came from video4.
                intent.putExtra("intVariableName",4);
                startActivity(intent);
                clickCount = clickCount + 1;
                if (clickCount >2 ){
                    startAppAd.showAd();
                    startAppAd.loadAd();
                    clickCount = 1;
                }
            }
        });
        /**thumbnailView5*/
        thumbnailView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Thumbs.this, Play.class);
                intent.putExtra("intVariableName",5);
                startActivity(intent);
                clickCount = clickCount + 1;
                if (clickCount >2 ){
                    startAppAd.showAd();
                    startAppAd.loadAd();
                    clickCount = 1;
                }
            }
        });
        /**thumbnailView6*/
        thumbnailView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Thumbs.this, Play.class);
                // Last of the six; the number sent matches the frame source, video6.
                intent.putExtra("intVariableName", 6);
                startActivity(intent);
                clickCount = clickCount + 1;
                if (clickCount >2 ){
                    startAppAd.showAd();
                    startAppAd.loadAd();
                    clickCount = 1;
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Passes resume and pause to the ad object so it follows this activity's visible state.
        startAppAd.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }
    @Override
    public void onBackPressed() {
        // The ad object sees the back press first and the default back handling runs after it;
        // MainActivity finishes itself when it opens this screen, so it is not waiting beneath.
        startAppAd.onBackPressed();
        super.onBackPressed();

    }
}

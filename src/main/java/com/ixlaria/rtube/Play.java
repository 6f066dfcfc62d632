/*
 * Plays one of six bundled videos in a VideoView, chosen by the integer extra that Thumbs puts
 * under "intVariableName", with media controls and endless looping.
 */
package com.ixlaria.rtube;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class Play extends Activity {
    VideoView videoView;
    Uri videoUri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play);
        Intent intent = getIntent();
        // A missing extra gives 1, so a launch without it plays video1.
        int videoNumber = intent.getIntExtra("intVariableName", 1);
        videoView = findViewById(R.id.video);
        switch (videoNumber){

            case 1:
                videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video1);
                break;
            case 2:
                videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video2);
                break;
            case 3:
                videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video3);
                break;
            case 4:
                videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video4);
                break;
            case 5:
                videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video5);
                break;
            case 6:
                videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video6);
                break;
            default:
                videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video1);
                break;
        }
        videoView.setVideoURI(videoUri);

        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        // Playback starts only once the player is prepared; looping restarts the clip at its end
        // instead of stopping there.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                videoView.start();
            }
        });
    }
}

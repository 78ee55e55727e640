/*
 * Screen that plays the address from the stored config. onCreate binds the views, injects
 * accountPreferences and sets up the toolbar. It then attaches playback controls to the video view
 * and starts playback. The address is the config's stream field, which SplashActivity stores
 * before the login screen opens.
 */
package com.tordania.stream.kmp.app.ui.home;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;
import com.tordania.stream.kmp.app.ui.BaseActivityWithToolbar;
import com.tordania.stream.kmp.app.widget.HasBasicToolbar;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;

import javax.inject.Inject;

/**
 * Plays the live stream whose address the config gives.
 */
public class StreamActivity extends BaseActivityWithToolbar implements HasBasicToolbar {

    @Inject
    AccountPreferences accountPreferences;
    @Bind(R.id.toolbar)
    ToolbarBasicView toolbar;
    @Bind(R.id.video_view)
    VideoView videoView;

    @Override
    public String getPageTitle() {
        return "Live Streaming";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream);
        ButterKnife.bind(this);
        // Injection must come before the getConfig call below.
        Injector.obtain(this).inject(this);
        setupToolbar(toolbar);
        toolbar.setHasToolbarCallback(this);
        toolbar.setTitleLabel(getPageTitle());

        MediaController mediaController = new MediaController(this);
        // The controller is anchored to the video view, so its play and seek controls appear over
        // the video.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(accountPreferences.getConfig().config.stream));
        videoView.start();
    }
}

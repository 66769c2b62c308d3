package com.caldatix.heartstikers.emojigif.whatsapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldatix.heartstikers.emojigif.whatsapp.adapter.GifLbgeListAdapter;
import com.caldatix.heartstikers.emojigif.whatsapp.res.R;

/**
 * Grid of one GIF category, or of the videos for ClickTag 5. For videos it follows the adapter's
 * autoplaying preview: paused in onPause, its cover shown again on resume.
 */
public class ActivityLBGEGifList extends BaseLBGEActivity implements GifLbgeListAdapter.PlaybackListener {

    public int clickTag;
    public VideoView previewVideo;
    public ImageView previewCover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clickTag = getIntent().getExtras().getInt("ClickTag", 0);
        setContentWithTitle(R.layout.list_grid, ActivityDetailChangeLbge.categoryTitle(clickTag));
        RecyclerView recyclerView = findViewById(R.id.grid);
        // Two videos or three GIFs a row, as on the detail screen.
        recyclerView.setLayoutManager(new GridLayoutManager(this, clickTag == 5 ? 2 : 3));
        GifLbgeListAdapter adapter = new GifLbgeListAdapter(this, getLayoutInflater(), clickTag);
        if (clickTag == 5) {
            adapter.setPlaybackListener(this);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onImageReady(ImageView imageView, int imageResId) {
        previewCover = imageView;
    }

    @Override
    public void onVideoBound(VideoView videoView) {
        previewVideo = videoView;
    }

    @Override
    public void onPause() {
        if (previewVideo != null) {
            previewVideo.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (previewVideo != null && !previewVideo.isPlaying()) {
            previewCover.setVisibility(View.VISIBLE);
        }
    }
}

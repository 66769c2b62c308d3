/*
 * Lists one of six built-in media sets chosen by type, opens ActivityDetailChangeLbge on a tap,
 * and then shows an interstitial ad if one has loaded. The constructor fills gifIds (and, for type
 * 5, imageIds) and schedules the first ad load 700 ms later on the main thread. Types 0 to 4 show
 * drawable resources through Glide in layout k. Type 5 uses layout l, with a raw video under a
 * preview image, and autoplays only position 1. A dismissed ad starts the next load, and
 * interstitialAd holds at most one loaded ad.
 */
package com.caldatix.heartstikers.emojigif.whatsapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.caldatix.heartstikers.emojigif.whatsapp.ActivityDetailChangeLbge;
import com.caldatix.heartstikers.emojigif.whatsapp.LbgeApplication;
import com.caldatix.heartstikers.emojigif.whatsapp.res.R;

import helper.ActivityChecker;
import helper.PackageNameUtil;

public class GifLbgeListAdapter extends RecyclerView.Adapter<GifLbgeListAdapter.VideoViewHolder> {

    public Activity activity;
    public LayoutInflater inflater;

    public AdManagerInterstitialAd interstitialAd;
    /**
     * Selects the media set; a value outside 0 to 5 leaves gifIds null, so getItemCount returns 0
     * and nothing is shown.
     */
    public int type = 0;


    /**
     * Holds drawable ids for types 0 to 4 and raw video ids for type 5, where index i matches
     * imageIds[i].
     */
    public int[] gifIds;
    /**
     * Set only for type 5 and read only on type 5 paths; it stays null for every other type.
     */
    public int[] imageIds;


    public GifLbgeListAdapter(Activity activity, LayoutInflater inflater, int type) {
        this.activity = activity;
        this.inflater = inflater;
        this.type = type;

        // Set sizes are 15, 14, 15, 15 and 12 items for types 0 to 4, and 6 for type 5.
        if (type == 0) {
            this.gifIds = new int[]{R.drawable.o, R.drawable.v, R.drawable.w, R.drawable.x, R.drawable.y, R.drawable.z, R.drawable.A, R.drawable.B, R.drawable.C, R.drawable.p, R.drawable.q, R.drawable.r, R.drawable.s, R.drawable.t, R.drawable.u};
        } else if (type == 1) {
            this.gifIds = new int[]{R.drawable.a, R.drawable.g, R.drawable.n, R.drawable.e, R.drawable.c, R.drawable.d, R.drawable.m, R.drawable.h, R.drawable.f, R.drawable.j, R.drawable.l, R.drawable.i, R.drawable.k, R.drawable.b};

        } else if (type == 2) {
            this.gifIds = new int[]{R.drawable.D, R.drawable.K, R.drawable.L, R.drawable.M, R.drawable.N, R.drawable.O, R.drawable.P, R.drawable.Q, R.drawable.R, R.drawable.E, R.drawable.F, R.drawable.G, R.drawable.H, R.drawable.I, R.drawable.J};

        } else if (type == 3) {
            this.gifIds = new int[]{R.drawable.X, R.drawable.f0, R.drawable.Y, R.drawable.Z, R.drawable.V, R.drawable.S, R.drawable.T, R.drawable.c0, R.drawable.a0, R.drawable.b0, R.drawable.W, R.drawable.g0, R.drawable.d0, R.drawable.U, R.drawable.e0};
        } else if (type == 4) {
            this.gifIds = new int[]{R.drawable.l0, R.drawable.p0,
                    R.drawable.q0, R.drawable.r0,
                    R.drawable.s0, R.drawable.t0, R.drawable.u0, R.drawable.v0,
                    R.drawable.w0, R.drawable.m0, R.drawable.n0, R.drawable.o0};
        } else if (type == 5) {
            this.gifIds = new int[]{R.raw.b, R.raw.d, R.raw.c, R.raw.g, R.raw.e, R.raw.f};
            // imageIds[i] is the overlay shown over video gifIds[i], so both arrays must keep the
            // same length and order.
            this.imageIds = new int[]{R.drawable.x0, R.drawable.z0, R.drawable.y0, R.drawable.C0, R.drawable.A0, R.drawable.B0};
        }

        // The load is skipped if ActivityChecker.isValid(activity) is false when the 700 ms have
        // passed.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActivityChecker.isValid(activity)) loadAd();
            }
        }, 700);

    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 5 needs the layout that holds the video, overlay and container views; every other
        // type uses layout k.
        if (type == 5) {
            View view = inflater.inflate(R.layout.l, parent, false);
            return new VideoViewHolder(view);
        }
        View view = inflater.inflate(R.layout.k, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return gifIds == null ? 0 : gifIds.length;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {

        if (type == 5) {

            // Type 5 items show the container with the video and hide the plain thumbnail.
            holder.thumbnail.setVisibility(View.GONE);
            holder.container.setVisibility(View.VISIBLE);

            //image
            holder.overlay.setVisibility(View.VISIBLE);
            // The overlay shows the preview image, so the item is not blank before the video
            // renders.
            holder.overlay.setImageResource(imageIds[position]);
            // set video path
            String videoPath = "android.resource://" + activity.getPackageName() + "/" + gifIds[position];
            holder.videoView.setVideoPath(videoPath);

            // Other positions are never started and keep showing only their overlay image. The
            // prepared listener is set before start so that looping and overlay hiding apply once
            // the player is ready.
            if (position == 1) { // chỉ tự phát video ở vị trí 1
                holder.videoView.setOnPreparedListener(mp -> {
                    setupPlayer(holder, mp);
                });

                holder.videoView.start();

                // The listener hears only about position 1 and receives that item's video view,
                // its overlay and the overlay's image id.
                if (playbackListener != null) {
                    playbackListener.onVideoBound(holder.videoView);
                    playbackListener.onImageReady(holder.overlay, imageIds[position]);
                }
            }

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent gifIntent = new Intent(activity, ActivityDetailChangeLbge.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("pos", position);
                    // The video branch sends the "mp4list" and "mp4Imgs" keys, while the drawable
                    // branch sends "giflist"; both also send "pos" and "ClickTag".
                    mBundle.putIntArray("mp4list", gifIds);
                    mBundle.putIntArray("mp4Imgs", imageIds);

                    mBundle.putInt("ClickTag", getType());

                    gifIntent.putExtras(mBundle);

                    activity.startActivity(gifIntent);

                    // Called after startActivity, so the tap always navigates, and an ad appears
                    // only if a load has finished.
                    showAd();
                }
            });

        } else {
            // Glide loads the drawable id straight into the thumbnail.
            Glide.with(activity).load(gifIds[position]).into(holder.thumbnail);

            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent gifIntent = new Intent(activity, ActivityDetailChangeLbge.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("pos", position);
                    mBundle.putIntArray("giflist", gifIds);

                    mBundle.putInt("ClickTag", getType());

                    gifIntent.putExtras(mBundle);

                    activity.startActivity(gifIntent);

                    showAd();
                }
            });

        }


    }

    /**
     * Makes the video loop and routes player info events to onPlaybackInfo for this holder.
     */
    private void setupPlayer(VideoViewHolder holder, MediaPlayer mp) {
        mp.setLooping(true);
        mp.setOnInfoListener((mp1, what, extra) -> {
            return onPlaybackInfo(holder, mp1, what, extra);
        });
    }

    private boolean onPlaybackInfo(VideoViewHolder holder, MediaPlayer mp, int what, int extra) {
        // The overlay is removed only when the first video frame renders, so the preview stays up
        // until then; returning true marks every info event as handled.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            holder.overlay.setVisibility(View.GONE);
        }
        return true;
    }


    /**
     * Null by default. It must be set through setPlaybackListener before position 1 is bound, or
     * the callbacks are skipped.
     */
    public PlaybackListener playbackListener;

    public interface PlaybackListener {
        void onImageReady(ImageView imageView, int imageResId);

        void onVideoBound(VideoView videoView);
    }

    public void setPlaybackListener(PlaybackListener listener) {
        this.playbackListener = listener;
    }

    /**
     * Type 5 binding uses all four views, so layout l must contain ids u, Z, Y and a0. Other types
     * use only thumbnail, which needs id u in layout k.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public VideoView videoView;
        public ImageView overlay;
        public RelativeLayout container;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.u);

            videoView = itemView.findViewById(R.id.Z);
            overlay = itemView.findViewById(R.id.Y);
            container = itemView.findViewById(R.id.a0);
        }
    }

    /**
     * ---------------------ads---------------
     */


    public final void requestInterstitialAd() {
        // When ads are off, no request is made and interstitialAd keeps whatever value it had.
        if (!LbgeApplication.canShowAd) return;
        // Clearing first means showInterstitialAd does nothing until the new ad arrives.
        if (interstitialAd != null) {
            interstitialAd = null;
        }

        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        // The ad unit id comes from PackageNameUtil.decode applied to the parsed string.
        AdManagerInterstitialAd.load(
                activity,
                PackageNameUtil.decode(PackageNameUtil.parse(
                        "63612D6D782D6179792D7975782D393539313535363133313937313834302F333131303439393430302F33333330343939343034")),
                adRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
                        // The loaded ad is stored and then given its callbacks, so every shown ad
                        // reports dismissal and show failure back here.
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();
                            }


                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                interstitialAd = null;

                                // Each dismissed ad is dropped and a fresh load starts, so the
                                // next tap can show a new ad.
                                loadAd();
                            }

                            // No new load starts here; besides dismissal, the only load is the one
                            // the constructor schedules.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                interstitialAd = null;

                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                super.onAdImpression();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // With no ad loaded, later taps only open the detail screen.
                        interstitialAd = null;
                    }
                }
        );
    }

    private void loadAd() {
        requestInterstitialAd();

    }

    private int getType() {
        return type;
    }


    /**
     * Does nothing when no ad has loaded. The reference is not cleared here; the dismissal or
     * show-failure callback clears it.
     */
    public final void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }

    }

    private void showAd() {
        showInterstitialAd();
    }


}

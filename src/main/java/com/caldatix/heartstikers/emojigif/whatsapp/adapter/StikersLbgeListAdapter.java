/*
 * Binds each sticker of a LoveBgeStickerPack to an item of layout m. Glide loads the image from
 * the URI that StickerFileUtil.getStickerUri builds from the pack identifier and the sticker's
 * imageFileName. The constructor schedules an interstitial load 700 ms later if the activity is
 * still valid. Taps open the detail screen and then show an ad if one is ready, and a dismissed ad
 * starts the next load. clickTag comes from the caller and is passed to the detail screen
 * unchanged.
 */
package com.caldatix.heartstikers.emojigif.whatsapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.caldatix.heartstikers.emojigif.whatsapp.ActivityDetailChangeLbge;
import com.caldatix.heartstikers.emojigif.whatsapp.LbgeApplication;
import com.caldatix.heartstikers.emojigif.whatsapp.res.R;
import com.caldatix.heartstikers.emojigif.whatsapp.stiker.LoveBgeSticker;
import com.caldatix.heartstikers.emojigif.whatsapp.stiker.LoveBgeStickerPack;

import helper.ActivityChecker;
import helper.PackageNameUtil;
import utils.StickerFileUtil;

/**
 * Shows the stickers of one pack. A tap opens ActivityDetailChangeLbge with the pack and position, then
 * shows an interstitial if one has loaded.
 */
public class StikersLbgeListAdapter extends RecyclerView.Adapter<StikersLbgeListAdapter.StickerViewHolder> {
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * May be null; getItemCount then returns 0 and binding draws nothing.
     */
    public LoveBgeStickerPack stickerPack;
    /**
     * Sent to the detail screen as the "ClickTag" extra.
     */
    public int clickTag = 0;
    public AdManagerInterstitialAd interstitialAd;

    public StikersLbgeListAdapter(Activity activity, LayoutInflater inflater, LoveBgeStickerPack stickerPack, int clickTag) {
        this.activity = activity;
        this.inflater = inflater;
        this.stickerPack = stickerPack;
        this.clickTag = clickTag;

        // The first ad load waits 700 ms and runs only if ActivityChecker.isValid(activity) is
        // still true.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActivityChecker.isValid(activity)) loadAd();
            }
        }, 700);
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.m, parent, false);
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        // The public field can be set to null after items were counted, so binding checks it
        // again.
        if (stickerPack != null) {
            // position indexes the pack's sticker list, so the list must not shrink between
            // counting and binding.
            LoveBgeSticker sticker = stickerPack.getStickers().get(position);


            // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk, so
            // stickers scrolled back into view load from cache.
            Glide.with(activity)
                    .load(StickerFileUtil.getStickerUri(stickerPack.identifier, sticker.imageFileName))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);


            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent pictureIntent = new Intent(activity, ActivityDetailChangeLbge.class);
                    Bundle mBundle = new Bundle();

                    // truyền object
                    mBundle.putParcelable("loveBgeStickerPack", stickerPack);

                    // truyền primitive type
                    mBundle.putInt("pos", position);
                    // The receiver gets the whole pack plus the position, so it can find this
                    // sticker again.
                    mBundle.putInt("ClickTag", clickTag);


                    pictureIntent.putExtras(mBundle);

                    activity.startActivity(pictureIntent);

                    // Navigation always happens first; the ad appears only if one has loaded.
                    showAd();
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null pack or a null sticker list gives an empty list.
        return stickerPack == null || stickerPack.getStickers() == null ? 0 : stickerPack.getStickers().size();
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Layout m must contain an ImageView with id R.id.u, because binding writes to it.
            image = itemView.findViewById(R.id.u);
        }
    }

    /**
     * ---------------------ads---------------
     */


    public final void requestInterstitialAd() {
        // When ads are off, nothing is requested and any ad already held stays in place.
        if (!LbgeApplication.canShowAd) return;
        // Clearing first makes showInterstitialAd do nothing until the new ad arrives.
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
                        // Callbacks are attached right after the ad is stored, so dismissal and
                        // show failure both clear it.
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

                                // A dismissed ad is dropped and a fresh load starts for the next
                                // tap.
                                loadAd();
                            }

                            // No new load starts here; besides dismissal, only the constructor
                            // starts a load.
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
                        // With no ad loaded, taps only open the detail screen.
                        interstitialAd = null;
                    }
                }
        );
    }

    private void loadAd() {
        requestInterstitialAd();

    }




    /**
     * Shows the ad only if one is loaded. The callbacks clear the reference afterwards, not this
     * method.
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

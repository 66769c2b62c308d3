/*
 * Runs the home screen in a fixed order. onCreate starts a background sticker-pack read that later
 * fills the stickers field, starts the muted splash video and wires the category buttons to
 * onClick. It then chooses a splash path by SIM country: outside the listed countries ads load at
 * once and the splash hides after 1.5 s; otherwise the consent flow runs and the splash hides
 * after 4 s or when the consent callback fires. Each list click tries the cached interstitial,
 * which reloads itself after each dismissal. The lifecycle callbacks pause, resume and destroy the
 * banner and the video.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.ump.FormError;
import com.caldatix.heartstikers.emojigif.whatsapp.stiker.LoveBgeStickerPack;

import helper.ActivityChecker;
import helper.PackageNameUtil;
import utils.StickerFileUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Home screen. It plays a muted looping splash video, loads sticker packs off the main thread,
 * opens the GIF and sticker lists and the privacy page, and shows banner and interstitial ads.
 * The splash is hidden after a delay; for SIM countries in isEuCountry the consent flow runs
 * first.
 */
public class HomeLbgeActivity extends BaseLBGEActivity implements View.OnClickListener{
    /**
     * Set by loadBanner from the layout before its canLoadAds check, so the null checks in
     * onPause, onResume and onDestroy only skip it before the first loadBanner call.
     */
    public AdManagerAdView adView;
    public VideoView videoView;
    /**
     * Covers the home content until a delayed runnable or onConsentResult sets it GONE; setting
     * GONE a second time changes nothing.
     */
    public RelativeLayout splashLayout;

    /**
     * Null until LoadStickersTask delivers its result; onClick checks for null and then reads
     * packs by fixed index 0 to 3.
     */
    public ArrayList<LoveBgeStickerPack> stickers;

    public LoadStickersTask stickerTask;

    public ConsentManager consentManager;
    /**
     * Holds at most one loaded interstitial; it is set to null after a dismissal, a show failure
     * or a load failure, so showInterstitialAd does nothing until the next successful load.
     */
    public AdManagerInterstitialAd interstitialAd;
    /**
     * Reads sticker packs on a background thread and hands them to the activity on the main
     * thread; the first element of the result pair is an error tag, which is null on success.
     */
    public static class LoadStickersTask extends AsyncTask<Void, Void, Pair<String, ArrayList<LoveBgeStickerPack>>> {
        /**
         * Weak, so a pending task does not keep a finished activity in memory; each step reads it
         * again and treats a cleared reference as a gone activity.
         */
        public final WeakReference<HomeLbgeActivity> activityRef;

        public LoadStickersTask(HomeLbgeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }


        @Override
        public Pair<String, ArrayList<LoveBgeStickerPack>> doInBackground(Void... params) {
            return loadStickers(params);
        }

        public Pair<String, ArrayList<LoveBgeStickerPack>> loadStickers(Void... voids) {
            // The activity serves as the Context for reading pack files; if it has already been
            // collected, no read happens.
            Context context = this.activityRef.get();
            if (context != null) {
                return new Pair<>(null, StickerFileUtil.readStickerPacks(context));
            }
            return new Pair<>("not find", null);
        }

        @Override
        public void onPostExecute(Pair<String, ArrayList<LoveBgeStickerPack>> result) {
            deliverStickers(result);
        }

        /**
         * Only a pair whose first element is null replaces the list, and only while the activity
         * is still there; the "not find" pair leaves stickers unchanged.
         */
        public void deliverStickers(Pair<String, ArrayList<LoveBgeStickerPack>> pair) {
            HomeLbgeActivity activity = this.activityRef.get();
            if (pair.first == null && activity != null) {
                activity.setStickers(pair.second);
            }
        }
    }

    public final void setStickers(ArrayList<LoveBgeStickerPack> stickers) {
        this.stickers = stickers;
    }

    /**
     * Every info event is reported as handled. Only the first rendered frame hides the
     * placeholder, so it covers the video until a frame is on screen.
     */
    private boolean onVideoInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what != MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            return true;
        }
        findViewById(R$id.videoPlaceholderId).setVisibility(View.GONE);
        return true;
    }

    private void prepareVideo(MediaPlayer mediaPlayer) {
        // Volume 0 on both channels mutes the splash video; looping keeps it playing until onPause
        // pauses it.
        mediaPlayer.setVolume(0.0f, 0.0f);
        mediaPlayer.setLooping(true);
        // Attached to the prepared player so that onVideoInfo can remove the placeholder once the
        // first frame renders.
        mediaPlayer.setOnInfoListener(this::onVideoInfo);
    }


    /**
     * Consent-path counterpart of hideSplashAfter: it hides the splash at once, then requests the
     * banner and, if canLoadAds allows, the interstitial. formError is not read, so these requests
     * run whatever the form reported.
     */
    private void onConsentResult(FormError formError) {
        this.splashLayout.setVisibility(View.GONE);
        loadBanner();
        if (ActivityChecker.canLoadAds(this)) {
            loadInterstitialAd();
        }
    }

    /**
     * Converts the display width from pixels to dp for the banner size: 1080 px at density 3.0
     * gives 360 dp, and the cast truncates, so 1080 px at 2.75 gives 392 instead of 392.7.
     */
    public final int getScreenWidthDp() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    /**
     * Non-consent path: ad requests go out at once while the splash stays up for delayMillis,
     * which is 1500 when called from onCreate.
     */
    public final void hideSplashAfter(long delayMillis) {
        loadBanner();
        if (ActivityChecker.canLoadAds(this)) {
            loadInterstitialAd();
        }
        // Handler() binds to the calling thread's looper; called from onCreate, that is the main
        // thread, so the hide runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeLbgeActivity.this.splashLayout.setVisibility(View.GONE);
            }
        }, delayMillis);
    }

    // SIM countries for which the consent form is requested before showing ads
    public boolean isEuCountry() {
        // Upper-cased with Locale.US, so a lowercase ISO code such as "de" matches "DE" whatever
        // the device locale; any code not in the list returns false.
        String countryCode = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso().toUpperCase(Locale.US);
        return "DE".equals(countryCode) || "GB".equals(countryCode) || "FR".equals(countryCode) || "IT".equals(countryCode) || "ES".equals(countryCode) || "CY".equals(countryCode) || "PL".equals(countryCode) || "RO".equals(countryCode) || "NL".equals(countryCode) || "BE".equals(countryCode) || "CZ".equals(countryCode) || "GR".equals(countryCode) || "PT".equals(countryCode) || "SE".equals(countryCode) || "HU".equals(countryCode) || "BY".equals(countryCode) || "AT".equals(countryCode) || "CH".equals(countryCode) || "BG".equals(countryCode) || "DK".equals(countryCode) || "FI".equals(countryCode) || "SK".equals(countryCode) || "NO".equals(countryCode) || "IE".equals(countryCode) || "HR".equals(countryCode) || "MD".equals(countryCode) || "BA".equals(countryCode) || "AL".equals(countryCode) || "LT".equals(countryCode) || "MK".equals(countryCode) || "SI".equals(countryCode) || "LV".equals(countryCode) || "EE".equals(countryCode) || "ME".equals(countryCode) || "LU".equals(countryCode) || "MT".equals(countryCode) || "RS".equals(countryCode) || "IS".equals(countryCode);
    }


    @Override
    public void onClick(View view) {
        // A fresh Bundle for each click; the "ClickTag" int goes to the opened screen to identify
        // the chosen category.
        Bundle bundle = new Bundle();
        // R$id fields are not final, so they cannot be switch case labels, hence this if-else
        // chain. Each GIF button passes its own number from 0 to 5, and the interstitial is tried
        // only after the list screen has been started.
        if (view.getId() == R$id.gifCategory0Id) {
            bundle.putInt("ClickTag", 0);
            openActivity(ActivityLBGEGifList.class, bundle);
            showInterstitialAd();
        } else if (view.getId() == R$id.gifCategory1Id) {
            bundle.putInt("ClickTag", 1);
            openActivity(ActivityLBGEGifList.class, bundle);
            showInterstitialAd();
        } else if (view.getId() == R$id.gifCategory2Id) {
            bundle.putInt("ClickTag", 2);
            openActivity(ActivityLBGEGifList.class, bundle);
            showInterstitialAd();
        } else if (view.getId() == R$id.gifCategory3Id) {
            bundle.putInt("ClickTag", 3);
            openActivity(ActivityLBGEGifList.class, bundle);
            showInterstitialAd();
        } else if (view.getId() == R$id.gifCategory4Id) {
            bundle.putInt("ClickTag", 4);
            openActivity(ActivityLBGEGifList.class, bundle);
            showInterstitialAd();
        } else if (view.getId() == R$id.gifCategory5Id) {
            bundle.putInt("ClickTag", 5);
            openActivity(ActivityLBGEGifList.class, bundle);
            showInterstitialAd();
        } else if (view.getId() == R$id.stickerCategory1Id) {
            bundle.putInt("ClickTag", 1);
            if (this.stickers != null) {
                bundle.putParcelable("Stiker", this.stickers.get(1));
            }
            openActivity(ActivityLBGEStikersList.class, bundle);
            showInterstitialAd();
        } else if (view.getId() == R$id.stickerCategory2Id) {
            bundle.putInt("ClickTag", 2);
            if (this.stickers != null) {
                bundle.putParcelable("Stiker", this.stickers.get(0));
            }
            openActivity(ActivityLBGEStikersList.class, bundle);
            showInterstitialAd();
        } else if (view.getId() == R$id.stickerCategory3Id) {
            bundle.putInt("ClickTag", 3);
            if (this.stickers != null) {
                bundle.putParcelable("Stiker", this.stickers.get(2));
            }
            openActivity(ActivityLBGEStikersList.class, bundle);
            showInterstitialAd();
        } else if (view.getId() == R$id.stickerCategory4Id) {
            bundle.putInt("ClickTag", 4);
            if (this.stickers != null) {
                bundle.putParcelable("Stiker", this.stickers.get(3));
            }
            openActivity(ActivityLBGEStikersList.class, bundle);
            showInterstitialAd();
        } else if (view.getId() == R$id.privacyPolicyId) {
            openActivity(WebLoveBgeActivity.class, bundle);
        }


    }





    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect; the
        // light-status-bar flag makes the status bar icons dark.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R$color.statusBarColor));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R$layout.mainLayout);
        // Started before the views are looked up, so the pack read overlaps layout setup; onClick
        // handles the case where it has not finished.
        this.stickerTask = new LoadStickersTask(this);
        this.stickerTask.execute();
        this.videoView = findViewById(R$id.videoViewId);
        // The prepared listener is set before the path, so it is already registered when
        // preparation of this source completes.
        this.videoView.setOnPreparedListener(this::prepareVideo);
        // An android.resource URI naming the raw splashVideo resource of this package by its
        // numeric id.
        this.videoView.setVideoPath("android.resource://" + getPackageName() + "/" + R$raw.splashVideo);
        findViewById(R$id.gifCategory0Id).setOnClickListener(this);
        this.splashLayout = findViewById(R$id.splashLayoutId);
        findViewById(R$id.gifCategory1Id).setOnClickListener(this);
        findViewById(R$id.gifCategory3Id).setOnClickListener(this);
        findViewById(R$id.gifCategory4Id).setOnClickListener(this);
        findViewById(R$id.gifCategory2Id).setOnClickListener(this);
        findViewById(R$id.gifCategory5Id).setOnClickListener(this);
        findViewById(R$id.stickerCategory1Id).setOnClickListener(this);
        findViewById(R$id.stickerCategory2Id).setOnClickListener(this);
        findViewById(R$id.stickerCategory3Id).setOnClickListener(this);
        findViewById(R$id.stickerCategory4Id).setOnClickListener(this);
        findViewById(R$id.privacyPolicyId).setOnClickListener(this);
        ImageView imageView = findViewById(R$id.image_7f08010c);
        Glide.with(this).load(R$drawable.drawable_7f0700d8).into(imageView);
        ImageView imageView2 = findViewById(R$id.image_7f080113);
        Glide.with(this).load(R$drawable.drawable_7f0700db).into(imageView2);
        ImageView imageView3 = findViewById(R$id.image_7f08010e);
        Glide.with(this).load(R$drawable.drawable_7f0700dc).into(imageView3);
        ImageView imageView4 = findViewById(R$id.image_7f080114);
        Glide.with(this).load(R$drawable.drawable_7f0700d4).into(imageView4);
        // Outside the listed countries the consent form is skipped: ads load now and the splash
        // hides after 1500 ms.
        if (!isEuCountry()) {
            hideSplashAfter(1500);
            return;
        }
        // Consent path: this timer hides the splash after 4000 ms whether or not the consent
        // callback has fired; onConsentResult can hide it sooner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeLbgeActivity.this.splashLayout.setVisibility(View.GONE);
            }
    }, 4000);


        // getInstance receives the application context; requestConsent gets this activity and the
        // splash layout and reports back through onConsentResult.
        this.consentManager = ConsentManager.getInstance(getApplicationContext());
        this.consentManager.requestConsent(this, this.splashLayout, this::onConsentResult);
    }

    @Override
    public void onDestroy() {
        // adView is null only if loadBanner never ran; otherwise the banner is destroyed together
        // with the activity.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Banner and video pause before super.onPause and restart after super.onResume; the start
        // call in onResume also begins playback on the first resume after onCreate.
        if (this.adView != null) {
            this.adView.pause();
        }
        if (this.videoView != null) {
            this.videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.videoView != null) {
            this.videoView.start();
        }
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * Sets canShowAd to true at the start of every load, drops any held ad, then requests a new
     * interstitial. The ad unit id comes from running the string through PackageNameUtil.parse and
     * then decode.
     */
    public final void loadInterstitialAd() {
        LbgeApplication.canShowAd = true;
        if (this.interstitialAd != null) {
            this.interstitialAd = null;
        }
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(this, PackageNameUtil.decode(PackageNameUtil.parse("63612D6D782D6179792D7975782D393539313535363133313937313834302F333131303439393430302F33333330343939343032")), adRequest, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
                HomeLbgeActivity.this.interstitialAd = adManagerInterstitialAd;
                HomeLbgeActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // After a dismissal the used ad is dropped and a new load starts at once,
                        // which also sets canShowAd back to true.
                        HomeLbgeActivity.this.interstitialAd = null;
                        HomeLbgeActivity.this.loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A show failure drops the ad without starting a reload, so no
                        // interstitial is available until loadInterstitialAd runs again.
                        HomeLbgeActivity.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        // canShowAd stays false from the impression or show until the next
                        // loadInterstitialAd call.
                        LbgeApplication.canShowAd = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        LbgeApplication.canShowAd = false;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves interstitialAd null and starts no retry.
                HomeLbgeActivity.this.interstitialAd = null;
            }
        });
    }

    /**
     * Does nothing while no interstitial is loaded, for example before the first load completes or
     * after any failure.
     */
    public final void showInterstitialAd() {
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
        }
    }

    /**
     * Looks up the banner view on every call and stores it in adView before checking canLoadAds,
     * so the lifecycle methods manage it even when no ad is requested.
     */
    public final void loadBanner() {
        this.adView = findViewById(R$id.adContainerId);
        if (ActivityChecker.canLoadAds(this)) {
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            // The width is the screen width in dp and the height a fixed 80 dp, for example
            // AdSize(360, 80) on a 360 dp wide screen.
            this.adView.setAdSizes(new AdSize(getScreenWidthDp(), 80));
            this.adView.loadAd(adRequest);
            // The listener is attached after loadAd, and both callbacks only call super, so load
            // results change nothing here.
            this.adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
        }
    }
}

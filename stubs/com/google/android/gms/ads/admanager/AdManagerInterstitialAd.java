/*
 * Stand-in for Google Mobile Ads with Ad Manager (no registry here serves it): load takes any ad
 * unit id and posts a new ad to the main thread. Showing draws nothing; it reports the ad as
 * shown, counted and dismissed, in that order.
 */
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AdManagerInterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdManagerAdRequest adRequest,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AdManagerInterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        }
    }
}

/*
 * Initializes the Mobile Ads SDK and the Facebook SDK with app event logging when the process
 * starts.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;

public class LbgeApplication extends Application {

    /**
     * Set true by HomeLbgeActivity when an interstitial load starts, and false once one is shown
     * or records an impression.
     */
    public static boolean canShowAd = true;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
    }
}

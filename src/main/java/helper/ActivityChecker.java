package helper;

import android.app.Activity;

import com.caldatix.heartstikers.emojigif.whatsapp.LbgeApplication;

/**
 * Whether an activity can still take results, such as a loaded ad.
 */
public class ActivityChecker {

    /**
     * True while the activity is neither finishing nor destroyed.
     */
    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Ads load into a valid activity while the app allows them (LbgeApplication.canShowAd).
     */
    public static boolean canLoadAds(Activity activity) {
        return isValid(activity) && LbgeApplication.canShowAd;
    }
}

/*
 * Runs the User Messaging Platform consent flow through one lazily created shared instance.
 * requestConsent first asks UMP to refresh the consent information for the activity. On success,
 * UMP loads and shows the consent form only if one is required, and the form's dismissal error
 * goes to the ConsentCallback; the splash layout is also scheduled to be hidden. On failure, the
 * callback receives the update error instead.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {
    /**
     * Stays null until the first getInstance call and then holds the shared object.
     */
    public static ConsentManager instance;
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * After the first call this returns the same object, and the context given on later calls is
     * ignored.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public void requestConsent(Activity activity, RelativeLayout splashLayout, ConsentCallback callback) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

        consentInformation.requestConsentInfoUpdate(activity, params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                                new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(@Nullable FormError formError) {
                                        // The error is null when the form closed without an error
                                        // or when no form was required, so callers can treat null
                                        // as success.
                                        callback.onResult(formError);
                                    }
                                });
                        // The hide is timed from the successful info update, not from form
                        // dismissal, so the splash goes away after 1300 ms even while the form is
                        // still open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                splashLayout.setVisibility(View.GONE);

                            }
                        }, 1300);

                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // A failed info update reaches the same callback with a non-null error,
                        // and the splash layout is left as it was.
                        callback.onResult(formError);
                    }
                });
    }

    /**
     * Receives one result per requestConsent call: null on success, otherwise the form or update
     * error.
     */
    public interface ConsentCallback {
        void onResult(@Nullable FormError error);
    }
}

/*
 * Stand-in for Google's UMP consent SDK (no registry here serves it). It keeps no consent state.
 * An info update needs the network, so it fails while the device is offline; otherwise it succeeds.
 * Both outcomes are posted to the main thread.
 */
package com.google.android.ump;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                onSuccess.onConsentInfoUpdateSuccess();
            } else {
                onFailure.onConsentInfoUpdateFailure(new FormError("No network connection"));
            }
        });
    }
}

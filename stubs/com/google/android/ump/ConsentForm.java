/*
 * Stand-in for Google's UMP consent SDK (no registry here serves it).
 */
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

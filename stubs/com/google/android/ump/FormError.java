/*
 * Stand-in for Google's UMP consent SDK (no registry here serves it): why a consent step failed.
 */
package com.google.android.ump;

public class FormError {
    public final String message;

    public FormError(String message) {
        this.message = message;
    }
}

/*
 * Stand-in for Google's UMP consent SDK (no registry here serves it): the parameters of a consent
 * info update.
 */
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

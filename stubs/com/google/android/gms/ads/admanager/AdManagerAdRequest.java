/*
 * Stand-in for Google Mobile Ads with Ad Manager (no registry here serves it): an ad request.
 */
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}

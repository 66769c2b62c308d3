/*
 * Stand-in for Google Mobile Ads (no registry here serves it): an ad that failed to load.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): no ad is ever served.
 * Only the members that the app calls.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}

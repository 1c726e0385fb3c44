/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): no ad is ever served.
 * Only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Never loaded, so callers take their own path instead of show(). */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

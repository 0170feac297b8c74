package com.lanvalin.resumemaker.configs;

import android.app.Activity;

import adnetwork.Interstitial;

public class Utils {

    /**
     * Calls of ShowInterstitialAds since the app started.
     */
    static int counter;

    /**
     * Counts the calls and shows an interstitial on every interval-th one.
     */
    public static void ShowInterstitialAds(Activity activity, int interval) {
        counter++;
        if (counter % interval == 0) {
            Interstitial.show(activity);
        }
    }
}

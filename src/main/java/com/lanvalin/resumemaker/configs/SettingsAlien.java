package com.lanvalin.resumemaker.configs;

/**
 * Settings of the ad network.
 */
public class SettingsAlien {
    /**
     * An interstitial shows on every INTERVAL-th call of Utils.ShowInterstitialAds.
     */
    public static final int INTERVAL = 3;
}

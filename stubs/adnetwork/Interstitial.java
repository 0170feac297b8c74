/*
 * Stand-in for the ad network's interstitial ad: no ad SDK is part of this build. show() stands
 * for the full-screen ad and only counts and logs it, so that configs.Utils can run and be seen.
 */
package adnetwork;

import android.app.Activity;
import android.util.Log;

public class Interstitial {

    /**
     * How many interstitials were shown.
     */
    public static int shown;

    public static void show(Activity activity) {
        shown++;
        Log.i("Interstitial", "interstitial over " + activity.getLocalClassName());
    }
}

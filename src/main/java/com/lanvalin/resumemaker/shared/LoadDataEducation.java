package com.lanvalin.resumemaker.shared;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

/**
 * <h1>LoadDataEducation</h1>
 * <p>
 * Kelas untuk mengatur nilai shared preferences education
 */

public class LoadDataEducation {
    /**
     * <p>Setter shared 1</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedEdu1(Activity shared, TextView addTo){
        // Each field is kept in its own private preferences file whose name equals its key, so
        // "SharedEdu1" is both the file name and the key. Whatever writes these values must use
        // the same string for both, or this method finds nothing. The Activity is used only as a
        // Context.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedEdu1"), Context.MODE_PRIVATE);
        // A missing key gives an empty string. The view is then cleared rather than left showing
        // its earlier text.
        String NameData = prefs.getString("SharedEdu1", "");
        // This touches a view, so it must run on the UI thread. The first call for each file name
        // also reads that file from disk on the calling thread.
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 2</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedEdu2(Activity shared, TextView addTo){
        // This follows the same pattern as SharedEdu1, for file and key "SharedEdu2".
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedEdu2"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedEdu2", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 3</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedEdu3(Activity shared, TextView addTo){
        // This follows the same pattern as SharedEdu1, for file and key "SharedEdu3".
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedEdu3"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedEdu3", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 4</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedEdu4(Activity shared, TextView addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedEdu4"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedEdu4", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 5</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedEdu5(Activity shared, TextView addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedEdu5"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedEdu5", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 1</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedMajor1(Activity shared, TextView addTo){
        // SharedMajor slots use files separate from the SharedEdu files. Each slot number is read
        // independently, and an empty major does not affect the matching edu slot.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedMajor1"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedMajor1", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 2</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedMajor2(Activity shared, TextView addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedMajor2"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedMajor2", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 3</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedMajor3(Activity shared, TextView addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedMajor3"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedMajor3", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 4</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedMajor4(Activity shared, TextView addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedMajor4"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedMajor4", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 5</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedMajor5(Activity shared, TextView addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedMajor5"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedMajor5", "");
        addTo.setText(NameData);
    }

    //Edittext

    /**
     * <p>Setter shared 1</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedEdu1(Activity shared, EditText addTo){
        // These EditText overloads repeat the TextView ones above. A caller whose argument is
        // declared as EditText gets this version, and one declared as TextView gets the earlier
        // one. Both give the same result.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedEdu1"), Context.MODE_PRIVATE);
        // When the key is missing the field is set to empty text, so its hint, if one is set,
        // becomes visible.
        String NameData = prefs.getString("SharedEdu1", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 2</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedEdu2(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedEdu2"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedEdu2", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 3</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedEdu3(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedEdu3"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedEdu3", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 4</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedEdu4(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedEdu4"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedEdu4", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 5</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedEdu5(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedEdu5"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedEdu5", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 1</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedMajor1(Activity shared, EditText addTo){
        // This reads the same file and key as SharedMajor1 for a TextView, so both views always
        // show the same stored value.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedMajor1"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedMajor1", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 2</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedMajor2(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedMajor2"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedMajor2", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 3</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedMajor3(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedMajor3"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedMajor3", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 4</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedMajor4(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedMajor4"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedMajor4", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 5</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedMajor5(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedMajor5"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedMajor5", "");
        addTo.setText(NameData);
    }
}

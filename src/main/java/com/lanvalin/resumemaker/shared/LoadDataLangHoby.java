package com.lanvalin.resumemaker.shared;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

/**
 * <h1>LoadDataLangHoby</h1>
 * <p>
 * Kelas untuk mengatur nilai shared preferences bahasa dan hobi
 */

public class LoadDataLangHoby {
    /**
     * <p>Shared preferences lang</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedLang(Activity shared, TextView addTo) {

        // Languages and hobbies are each one string stored under one key. The file name and the
        // key are both "SharedLang" here.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedLang"), Context.MODE_PRIVATE);
        // A missing key clears the view to empty text.
        String NameData = prefs.getString("SharedLang", "");
        addTo.setText(NameData);

    }

    /**
     * <p>Shread hoby</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedHoby(Activity shared, TextView addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedHoby"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedHoby", "");
        addTo.setText(NameData);

    }

    /**
     * <p>Shared lang</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedLang(Activity shared, EditText addTo) {

        // This is the EditText form, and it reads the same file and key as the TextView form.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedLang"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedLang", "");
        addTo.setText(NameData);

    }

    /**
     * <p>Shared hoby</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedHoby(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedHoby"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedHoby", "");
        addTo.setText(NameData);

    }


}

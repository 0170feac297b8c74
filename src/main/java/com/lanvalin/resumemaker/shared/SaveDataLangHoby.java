/*
 * Saves two free-text values, SharedLang and SharedHoby, each in its own private preferences file
 * under a key equal to the file name. Each write is applied in the background and replaces the
 * earlier value, and null clears the key.
 */
package com.lanvalin.resumemaker.shared;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SaveDataLangHoby {
    public static void SharedLang(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedLang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedLang", editText);
        editor.apply();
    }

    public static void SharedHoby(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedHoby", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedHoby", editText);
        editor.apply();
    }
}

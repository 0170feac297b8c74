/*
 * Saves the education section as one int counter, five numbered Edu strings and five numbered
 * Major strings, each through its own static method. Every method opens a preferences file named
 * after its key, stages one put in an editor and applies it. The class keeps no fields, so calls
 * need no setup and can come in any order. Writing a slot again replaces its earlier value.
 */
package com.lanvalin.resumemaker.shared;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SaveDataEducation {
    public static void SharedCounterEdu(Activity activity, int counter){
        // The file name and the key are the same string, so a reader must pass "SharedCounterEdu"
        // for both to find this value.
        SharedPreferences settings = activity.getSharedPreferences("SharedCounterEdu", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The counter is stored as an int, not as text, and any value is written as given,
        // including zero or a negative number, with no check against the five slots.
        editor.putInt("SharedCounterEdu", counter);
        // apply updates the in-memory copy before it returns and writes to disk in the background,
        // so a read right after sees the new value but a failed disk write is not reported.
        editor.apply();
    }

    public static void SharedEdu1(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedEdu1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Android treats a null string as removing the key, so passing null clears this slot
        // instead of saving text.
        editor.putString("SharedEdu1", editText);
        editor.apply();
    }

    public static void SharedEdu2(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedEdu2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedEdu2", editText);
        editor.apply();
    }

    public static void SharedEdu3(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedEdu3", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedEdu3", editText);
        editor.apply();
    }

    public static void SharedEdu4(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedEdu4", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedEdu4", editText);
        editor.apply();
    }

    public static void SharedEdu5(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedEdu5", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedEdu5", editText);
        editor.apply();
    }

    public static void SharedMajor1(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedMajor1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Major slots use their own files, apart from the Edu slot with the same number, so each
        // one is saved or cleared on its own.
        editor.putString("SharedMajor1", editText);
        editor.apply();
    }

    public static void SharedMajor2(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedMajor2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedMajor2", editText);
        editor.apply();
    }

    public static void SharedMajor3(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedMajor3", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedMajor3", editText);
        editor.apply();
    }

    public static void SharedMajor4(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedMajor4", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedMajor4", editText);
        editor.apply();
    }

    public static void SharedMajor5(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedMajor5", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // An empty string is stored as an empty value, while null clears the key.
        editor.putString("SharedMajor5", editText);
        editor.apply();
    }
}

/*
 * Saves the experience section as one int counter, five numbered Experience strings and five
 * numbered Position strings, each through its own static method. Every method opens its store,
 * puts one value through an editor and applies it. The calls share no state in this class and may
 * come in any order. Writing a slot again replaces what was there, and nothing here reads the
 * values back.
 */
package com.lanvalin.resumemaker.shared;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Same layout as the education store: one preferences file per field, named after its key and
 * opened with MODE_PRIVATE, which keeps it private to this app.
 */
public class SaveDataExperience {
    public static void SharedCounterExperience(Activity activity, int counter){
        // Each call opens the store again by name, but the platform caches one SharedPreferences
        // instance per name in the process, so the file is not reloaded on every call.
        SharedPreferences settings = activity.getSharedPreferences("SharedCounterExperience", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Any int is accepted, including zero and negative numbers, and the counter sits in its
        // own file, so clearing a text slot never touches it.
        editor.putInt("SharedCounterExperience", counter);
        // apply returns before the disk write finishes and gives no success flag, while readers in
        // the process see the new value at once.
        editor.apply();
    }

    public static void SharedExperience1(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedExperience1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // A null argument removes the key rather than saving text, and an empty string is stored
        // as an empty value.
        editor.putString("SharedExperience1", editText);
        editor.apply();
    }

    public static void SharedExperience2(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedExperience2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedExperience2", editText);
        editor.apply();
    }

    public static void SharedExperience3(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedExperience3", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedExperience3", editText);
        editor.apply();
    }

    public static void SharedExperience4(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedExperience4", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedExperience4", editText);
        editor.apply();
    }

    public static void SharedExperience5(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedExperience5", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedExperience5", editText);
        editor.apply();
    }

    /**
     * The trailing digit keeps SharedPosition1 apart from the unnumbered SharedPosition file
     * written by the personal section, so saving either one never overwrites the other.
     */
    public static void SharedPosition1(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedPosition1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedPosition1", editText);
        editor.apply();
    }

    public static void SharedPosition2(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedPosition2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedPosition2", editText);
        editor.apply();
    }

    public static void SharedPosition3(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedPosition3", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedPosition3", editText);
        editor.apply();
    }

    public static void SharedPosition4(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedPosition4", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedPosition4", editText);
        editor.apply();
    }

    public static void SharedPosition5(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedPosition5", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedPosition5", editText);
        editor.apply();
    }
}

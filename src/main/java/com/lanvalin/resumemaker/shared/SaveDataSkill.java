/*
 * Saves the skills section as one int counter, five numbered Skill strings and five numbered Value
 * strings, each through its own static method with no shared state. Each call opens a private
 * preferences file named after its key, stages one put and applies it in the background. Skill n
 * and Value n live in separate files, so saving one of a pair leaves the other unchanged.
 */
package com.lanvalin.resumemaker.shared;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SaveDataSkill {

    public static void SharedCounterSkill(Activity activity, int counter){
        // The counter uses its own name, so the skill, education and experience counters never
        // overwrite one another.
        SharedPreferences settings = activity.getSharedPreferences("SharedCounterSkill", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // putInt keeps the number typed as an int, so reading it back with getString for the same
        // key throws ClassCastException.
        editor.putInt("SharedCounterSkill", counter);
        editor.apply();
    }

    public static void SharedSkill1(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedSkill1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Null deletes the key, so a later read gets whatever default the reader passes.
        editor.putString("SharedSkill1", editText);
        editor.apply();
    }

    public static void SharedSkill2(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedSkill2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedSkill2", editText);
        editor.apply();
    }

    public static void SharedSkill3(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedSkill3", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedSkill3", editText);
        editor.apply();
    }

    public static void SharedSkill4(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedSkill4", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedSkill4", editText);
        editor.apply();
    }

    public static void SharedSkill5(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedSkill5", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedSkill5", editText);
        editor.apply();
    }

    public static void SharedValue1(Activity activity, String editText){
        // Value slots take a String, so no number range is checked here and the text is stored
        // exactly as passed.
        SharedPreferences settings = activity.getSharedPreferences("SharedValue1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedValue1", editText);
        editor.apply();
    }

    public static void SharedValue2(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedValue2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedValue2", editText);
        editor.apply();
    }

    public static void SharedValue3(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedValue3", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedValue3", editText);
        editor.apply();
    }

    public static void SharedValue4(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedValue4", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedValue4", editText);
        editor.apply();
    }

    public static void SharedValue5(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedValue5", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedValue5", editText);
        // Editor changes take effect only on apply or commit, so without this call the put would
        // be lost.
        editor.apply();
    }
}

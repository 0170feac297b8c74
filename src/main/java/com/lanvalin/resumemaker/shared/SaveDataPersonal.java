/*
 * Stores ten personal text values, such as name, birth, phone, email and bio, with one static
 * method for each. Every method writes one string into a preferences file whose name matches its
 * key and applies it without waiting for the disk. The methods share no fields and need no call
 * order, and each save replaces the earlier value for that key.
 */
package com.lanvalin.resumemaker.shared;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SaveDataPersonal {
    //biografi
    public static void  SharedName(Activity activity, String editText){
        // The Activity serves only as the Context, so any Activity of the app reaches this same
        // file, because the store is keyed by name and not by the calling screen.
        SharedPreferences settings = activity.getSharedPreferences("SharedName", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedName", editText);
        editor.apply();
    }

    public static void  SharedBirth(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedBirth", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Birth is kept as plain text and the date is not parsed or checked, so whatever string is
        // passed in is what gets stored.
        editor.putString("SharedBirth", editText);
        editor.apply();
    }

    public static void  SharedAddres(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedAddres", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Any reader must match the key spelling "SharedAddres" exactly, because any other
        // spelling opens a different, empty file.
        editor.putString("SharedAddres", editText);
        editor.apply();
    }

    public static void  SharedPhone(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedPhone", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedPhone", editText);
        editor.apply();
    }

    public static void  SharedWeb(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedWeb", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedWeb", editText);
        editor.apply();
    }

    public static void  SharedEmail(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedEmail", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Nothing here checks the email text; it is stored as given, and null removes any saved
        // email.
        editor.putString("SharedEmail", editText);
        editor.apply();
    }

    public static void  SharedBio(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedBio", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedBio", editText);
        editor.apply();
    }

    public static void  SharedSex(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedSex", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Sex and Marry are free strings, not booleans or enums.
        editor.putString("SharedSex", editText);
        editor.apply();
    }

    public static void  SharedMarry(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedMarry", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SharedMarry", editText);
        editor.apply();
    }

    public static void  SharedPosition(Activity activity, String editText){
        SharedPreferences settings = activity.getSharedPreferences("SharedPosition", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // This unnumbered file is separate from SharedPosition1 to SharedPosition5 in the
        // experience store.
        editor.putString("SharedPosition", editText);
        editor.apply();
    }
}

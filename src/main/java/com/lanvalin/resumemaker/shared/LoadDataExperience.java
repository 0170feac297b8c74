/*
 * Fills resume experience widgets from Android SharedPreferences. Each method opens a private
 * preferences file named after one field (SharedExperience1 to SharedExperience5, SharedPosition1
 * to SharedPosition5) and reads the string stored in that file under a key with the same name. The
 * value goes straight into the given TextView or EditText, so a display screen and an edit screen
 * calling the two overloads of one method show the same text. The methods only read, hold no state
 * and can be called in any order.
 */
package com.lanvalin.resumemaker.shared;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

/**
 * <h1>LoadDataExperience</h1>
 * <p>Kelas untuk mengatur LoadData experience</p>
 */

public class LoadDataExperience {
    /**
     * <p>Setter shared 1</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedExperience1(Activity shared, TextView addTo){
        // File name and key are the same literal, so a value stored under SharedExperience1 in
        // some other preferences file is not found here.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedExperience1"), Context.MODE_PRIVATE);
        // A key that was never saved yields the empty-string default, so setText below clears the
        // TextView rather than leaving any text the layout gave it.
        String NameData = prefs.getString("SharedExperience1", "");
        addTo.setText(NameData);
    }

    //Shared
    public static void SharedExperience2(Activity shared, TextView addTo){
        // Reads its own file and key like the numbered siblings; both literals must match whatever
        // name the value was saved under, or this slot always shows empty.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedExperience2"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedExperience2", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 3</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedExperience3(Activity shared, TextView addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedExperience3"), Context.MODE_PRIVATE);
        // A stored value such as "Sales, 3 years" is shown exactly as saved; no trimming or
        // formatting happens between reading and display.
        String NameData = prefs.getString("SharedExperience3", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 4</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedExperience4(Activity shared, TextView addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedExperience4"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedExperience4", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 5</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedExperience5(Activity shared, TextView addTo){
        // Slot 5 is the last experience slot here; there is no loop or index, so each further slot
        // would need its own pair of methods.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedExperience5"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedExperience5", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 1</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedPosition1(Activity shared, TextView addTo){
        // Position slots use their own files, separate from the experience files, so an entry's
        // description and its position are read and cleared independently.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedPosition1"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedPosition1", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 2</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedPosition2(Activity shared, TextView addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedPosition2"), Context.MODE_PRIVATE);
        // Same pattern for slot 2: one file lookup, one string read with an empty default, one
        // setText.
        String NameData = prefs.getString("SharedPosition2", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 3</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedPosition3(Activity shared, TextView addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedPosition3"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedPosition3", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 4</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedPosition4(Activity shared, TextView addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedPosition4"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedPosition4", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 5</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedPosition5(Activity shared, TextView addTo){
        // Fifth and last position slot for the TextView overloads.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedPosition5"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedPosition5", "");
        addTo.setText(NameData);
    }
    //editText

    /**
     * <p>Setter shared 1</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedExperience1(Activity shared, EditText addTo){
        // Same file and key as the TextView version above, so an edit form opens prefilled with
        // what the display shows; since EditText extends TextView, Java picks this overload
        // whenever the argument's declared type is EditText.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedExperience1"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedExperience1", "");
        // setText replaces whatever the field held, so calling this after the user has typed
        // overwrites that input with the saved value.
        addTo.setText(NameData);
    }

    //Shared
    public static void SharedExperience2(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedExperience2"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedExperience2", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 3</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedExperience3(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedExperience3"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedExperience3", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 4</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedExperience4(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedExperience4"), Context.MODE_PRIVATE);
        // A missing key gives an empty field, which lets the user start the fourth experience
        // entry from blank.
        String NameData = prefs.getString("SharedExperience4", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 5</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedExperience5(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedExperience5"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedExperience5", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 1</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedPosition1(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedPosition1"), Context.MODE_PRIVATE);
        // Position slot 1 for editing reads the same SharedPosition1 file as the display overload.
        String NameData = prefs.getString("SharedPosition1", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 2</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedPosition2(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedPosition2"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedPosition2", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 3</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedPosition3(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedPosition3"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedPosition3", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 4</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedPosition4(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedPosition4"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedPosition4", "");
        addTo.setText(NameData);
    }

    /**
     * <p>Setter shared 5</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedPosition5(Activity shared, EditText addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedPosition5"), Context.MODE_PRIVATE);
        // Last position slot; as with the others, a missing value sets the field to the empty
        // string.
        String NameData = prefs.getString("SharedPosition5", "");
        addTo.setText(NameData);
    }


}

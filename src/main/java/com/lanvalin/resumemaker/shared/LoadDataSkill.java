/*
 * Loads saved skill entries from Android SharedPreferences into widgets, using one private
 * preferences file per field whose name is also the key read from it. Skill names (SharedSkill1 to
 * SharedSkill5) are shown as text, while skill levels (SharedValue1 to SharedValue5) are read as
 * strings and either shown raw in an EditText or parsed to an integer, capped at 100, and shown on
 * a ProgressBar or as a RatingBar of whole steps. The bar overloads fall back to "10" when nothing
 * is stored and the text overloads to the empty string, so the same missing level shows as 10 on a
 * bar and blank in an edit field.
 */
package com.lanvalin.resumemaker.shared;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * <h1>LoadDataSkill</h1>
 * <p>
 * Untuk mengatur lokasi data penyimpanan dan lokasinya
 */

public class LoadDataSkill {
    /**
     * <p>skill1</p>
     * Skill 1
     *
     * @param shared
     * @param addTo
     */
    public static void SharedSkill1(Activity shared, TextView addTo) {
        // Skill name text passes through unchanged; a key that was never saved sets the empty
        // string.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedSkill1"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedSkill1", "");
        addTo.setText(NameData);
    }

    /**
     * <p>skill2</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedSkill2(Activity shared, TextView addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedSkill2"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedSkill2", "");
        addTo.setText(NameData);
    }

    /**
     * <p>skill3</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedSkill3(Activity shared, TextView addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedSkill3"), Context.MODE_PRIVATE);
        // Each skill slot reads only its own file, so the five names are independent and any of
        // them may be missing.
        String NameData = prefs.getString("SharedSkill3", "");
        addTo.setText(NameData);
    }

    /**
     * <p>skill4</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedSkill4(Activity shared, TextView addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedSkill4"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedSkill4", "");
        addTo.setText(NameData);
    }

    /**
     * <p>skill5</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedSkill5(Activity shared, TextView addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedSkill5"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedSkill5", "");
        addTo.setText(NameData);
    }

    /**
     * <p>value1</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue1(Activity shared, ProgressBar addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue1"), Context.MODE_PRIVATE);
        // Integer.parseInt needs the stored string to be a decimal integer such as "75"; an empty
        // or non-numeric saved value throws NumberFormatException here, before the bar is touched.
        String NameData = prefs.getString("SharedValue1", "10");
        //batasi nilai maksimal 100
        int value = Math.min(100, Integer.parseInt(NameData));
        // Only the upper end is capped: "75" sets progress 75, "250" becomes 100, and the default
        // "10" sets 10 when no level was saved.
        addTo.setProgress(value);
    }

    /**
     * <>value2</>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue2(Activity shared, ProgressBar addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue2"), Context.MODE_PRIVATE);
        // Default "10" applies only when the key is absent; a key present with any text is parsed
        // as-is.
        String NameData = prefs.getString("SharedValue2", "10");
        //batasi nilai maksimal 100
        int value = Math.min(100, Integer.parseInt(NameData));
        addTo.setProgress(value);
    }

    /**
     * <p>value3</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue3(Activity shared, ProgressBar addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue3"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedValue3", "10");
        //batasi nilai maksimal 100
        int value = Math.min(100, Integer.parseInt(NameData));
        // Same cap and default as slot 1: a saved "40" sets 40 on the bar.
        addTo.setProgress(value);
    }

    /**
     * <p>value4</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue4(Activity shared, ProgressBar addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue4"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedValue4", "10");
        //batasi nilai maksimal 100
        int value = Math.min(100, Integer.parseInt(NameData));
        addTo.setProgress(value);
    }

    /**
     * <p>value5</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue5(Activity shared, ProgressBar addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue5"), Context.MODE_PRIVATE);
        // Slot 5 level for the ProgressBar, read from the SharedValue5 file.
        String NameData = prefs.getString("SharedValue5", "10");
        //batasi nilai maksimal 100
        int value = Math.min(100, Integer.parseInt(NameData));
        addTo.setProgress(value);
    }

    /**
     * <p>value1</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue1(Activity shared, RatingBar addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue1"), Context.MODE_PRIVATE);
        // Reads the same file and key as the ProgressBar overload, so a bar and a rating for one
        // slot come from one stored number.
        String NameData = prefs.getString("SharedValue1", "10");
        //batasi nilai maksimal 100
        int value = Math.min(100, Integer.parseInt(NameData));
        // Integer division maps the 0 to 100 level onto whole steps of 20: 100 gives 5, 59 gives
        // 2, and the default 10 gives 0, so a level never saved shows no rating.
        int rate = value / 20;
        // rate is an int widened to float for setRating, so this method never produces a
        // fractional rating such as 2.5.
        addTo.setRating(rate);
    }

    /**
     * <>value2</>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue2(Activity shared, RatingBar addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue2"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedValue2", "10");
        //batasi nilai maksimal 100
        int value = Math.min(100, Integer.parseInt(NameData));
        // Capping before dividing keeps the result at most 5; for example "130" becomes 100 and
        // then 5.
        int rate = value / 20;
        addTo.setRating(rate);
    }


    /**
     * <p>value3</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue3(Activity shared, RatingBar addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue3"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedValue3", "10");
        //batasi nilai maksimal 100
        int value = Math.min(100, Integer.parseInt(NameData));
        // A saved "20" is exactly one step and gives rating 1; "19" gives 0.
        int rate = value / 20;
        addTo.setRating(rate);
    }


    /**
     * <p>value4</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue4(Activity shared, RatingBar addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue4"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedValue4", "10");
        //batasi nilai maksimal 100
        int value = Math.min(100, Integer.parseInt(NameData));
        int rate = value / 20;
        addTo.setRating(rate);
    }


    /**
     * <p>value5</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue5(Activity shared, RatingBar addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue5"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedValue5", "10");
        //batasi nilai maksimal 100
        int value = Math.min(100, Integer.parseInt(NameData));
        // Last rating slot, with the same cap, default and division as the others.
        int rate = value / 20;
        addTo.setRating(rate);
    }

    //Edit text

    /**
     * <p>skill1</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedSkill1(Activity shared, EditText addTo) {
        // EditText overloads reuse the TextView files and keys; since EditText extends TextView,
        // Java picks this overload whenever the argument's declared type is EditText.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedSkill1"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedSkill1", "");
        addTo.setText(NameData);
    }

    /**
     * <p>skill2</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedSkill2(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedSkill2"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedSkill2", "");
        addTo.setText(NameData);
    }

    /**
     * <p>skill3</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedSkill3(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedSkill3"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedSkill3", "");
        addTo.setText(NameData);
    }

    /**
     * <p>skill4</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedSkill4(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedSkill4"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedSkill4", "");
        // Fills the fourth skill name for editing; a missing value gives an empty field.
        addTo.setText(NameData);
    }

    /**
     * <p>skill5</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedSkill5(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedSkill5"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedSkill5", "");
        addTo.setText(NameData);
    }

    /**
     * <p>value1</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue1(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue1"), Context.MODE_PRIVATE);
        // The level is kept as the raw string with an empty default and no parsing, so a
        // non-numeric value that would make the bar overloads throw is still shown here for
        // editing.
        String NameData = prefs.getString("SharedValue1", "");
        addTo.setText(NameData);
    }

    /**
     * <p>value2</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue2(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue2"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedValue2", "");
        // No cap applies here: a saved "250" appears in the field as "250", while the bars for the
        // same slot show 100.
        addTo.setText(NameData);
    }

    /**
     * <p>value3</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue3(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue3"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedValue3", "");
        addTo.setText(NameData);
    }

    /**
     * <p>value4</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue4(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue4"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedValue4", "");
        addTo.setText(NameData);
    }

    /**
     * <p>value5</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedValue5(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedValue5"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedValue5", "");
        // Last editable level; a level never saved appears blank, not as the "10" the bars fall
        // back to.
        addTo.setText(NameData);
    }


}

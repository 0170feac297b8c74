package com.lanvalin.resumemaker.shared;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanvalin.resumemaker.R;

/**
 * <h1>LoadDataPersonal</h1>
 * <p>
 * Kelas LoadDataPersonal untuk Load Data categori Personal
 */

public class LoadDataPersonal {
    /**
     * <p>Method SharedName</p>
     * <p>Fungsi yang membantu mengatur nilai Shared Preferences name</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedName(Activity shared, TextView addTo) {

        // Each personal field is a private preferences file named after its key. A writer must use
        // the exact same string for both.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedName"), Context.MODE_PRIVATE);
        // When the key is missing the view gets empty text, replacing anything shown before.
        String NameData = prefs.getString("SharedName", "");
        addTo.setText(NameData);

    }

    /**
     * <p>Method SharedBirth</p>
     * <p>Untuk mengatur nilai Shared Preferences birth</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedBirth(Activity shared, TextView addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedBirth"), Context.MODE_PRIVATE);
        String BirthData = prefs.getString("SharedBirth", "");
        addTo.setText(BirthData);
    }

    /**
     * <p>Method SharedAddres</p>
     * <p>Untuk mengatur shared preferences Address</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedAddres(Activity shared, TextView addTo) {
        // The key is spelled "SharedAddres", and any code that writes it must use that exact
        // spelling.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedAddres"), Context.MODE_PRIVATE);
        String AddresData = prefs.getString("SharedAddres", "");
        addTo.setText(AddresData);
    }

    /**
     * <p>Method SharedPhone</p>
     * <p>Fungsi untuk mengatur lokasi shared preferences phone</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedPhone(Activity shared, TextView addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedPhone"), Context.MODE_PRIVATE);
        String PhoneData = prefs.getString("SharedPhone", "");
        addTo.setText(PhoneData);
    }

    /**
     * <p>Mengatur shared web</p>
     * <p>Lokasi shared website</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedWeb(Activity shared, TextView addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedWeb"), Context.MODE_PRIVATE);
        String WebData = prefs.getString("SharedWeb", "");
        addTo.setText(WebData);
    }

    /**
     * <p>Shared email</p>
     * <p>Lokasi shared email</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedEmail(Activity shared, TextView addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedEmail"), Context.MODE_PRIVATE);
        String MailData = prefs.getString("SharedEmail", "");
        addTo.setText(MailData);
    }

    /**
     * <p>Shared Bio</p>
     * <p>Fungsi untuk mengatur shared bio</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedBio(Activity shared, TextView addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedBio"), Context.MODE_PRIVATE);
        String BioData = prefs.getString("SharedBio", "");
        addTo.setText(BioData);
    }

    /**
     * <p>Shared posisition</p>
     * <p>Shared posisition</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedPosition(Activity shared, TextView addTo) {
        // This is the single unnumbered position key. It is separate from SharedPosition1 through
        // SharedPosition5 in LoadDataExperience.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedPosition"), Context.MODE_PRIVATE);
        String BioData = prefs.getString("SharedPosition", "");
        addTo.setText(BioData);
    }

    //Edittext

    /**
     * <p>Shared name</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedName(Activity shared, EditText addTo) {

        // These EditText overloads mirror the TextView ones and read the same files and keys.
        // Which overload runs depends on the declared type of the argument.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedName"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedName", "");
        addTo.setText(NameData);

    }

    /**
     * <p>Shared birth</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedBirth(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedBirth"), Context.MODE_PRIVATE);
        String BirthData = prefs.getString("SharedBirth", "");
        addTo.setText(BirthData);
    }

    /**
     * <p>Shared addres</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedAddres(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedAddres"), Context.MODE_PRIVATE);
        String AddresData = prefs.getString("SharedAddres", "");
        addTo.setText(AddresData);
    }

    /**
     * <p>Shared phone</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedPhone(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedPhone"), Context.MODE_PRIVATE);
        String PhoneData = prefs.getString("SharedPhone", "");
        addTo.setText(PhoneData);
    }

    /**
     * <p>Shared web</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedWeb(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedWeb"), Context.MODE_PRIVATE);
        String WebData = prefs.getString("SharedWeb", "");
        addTo.setText(WebData);
    }

    /**
     * <p>Shared email</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedEmail(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedEmail"), Context.MODE_PRIVATE);
        String MailData = prefs.getString("SharedEmail", "");
        addTo.setText(MailData);
    }

    /**
     * <p>Shared Position</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedPosition(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedPosition"), Context.MODE_PRIVATE);
        String BioData = prefs.getString("SharedPosition", "");
        addTo.setText(BioData);
    }

    /**
     * <p>Shared bio</p>
     *
     * @param shared
     * @param addTo
     */
    public static void SharedBio(Activity shared, EditText addTo) {
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedBio"), Context.MODE_PRIVATE);
        String BioData = prefs.getString("SharedBio", "");
        addTo.setText(BioData);
    }

    /**
     * Sex file shread perferences
     */
    public static void SharedSex(Activity shared, RadioButton addTo, RadioButton addTo2) {


        // The two radio buttons are set as a pair, and exactly one of them always ends up checked.
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedSex"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedSex", "");

        // Only the exact string "1" selects the first button. Any other value checks the second
        // button, including a missing key, which reads as empty text.
        if (NameData.equals("1")) {

            addTo.setChecked(true);
            addTo2.setChecked(false);
        } else {
            addTo.setChecked(false);
            addTo2.setChecked(true);
        }

    }

    /**
     * <p>Mengisi nilai sex</p>
     * @param shared
     * @param addTo
     */
    public static void SharedSex(Activity shared, TextView addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedSex"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedSex", "");

        // This uses the same "1" test as the radio version, so the text always matches the checked
        // button. A missing or empty value shows the personal_female string.
        if (NameData.equals("1")) {
            addTo.setText(shared.getString(R.string.personal_male));
        }else {
            addTo.setText(shared.getString(R.string.personal_female));
        }
    }

    /**
     * This follows the same pair rule as SharedSex: exactly one of the two buttons ends up
     * checked.
     */
    public static void SharedMarry(Activity shared, RadioButton addTo, RadioButton addTo2) {


        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedMarry"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedMarry", "");

        // Only "1" checks the first button. Every other value, including a missing key, checks the
        // second.
        if (NameData.equals("1")) {

            addTo.setChecked(true);
            addTo2.setChecked(false);
        } else {
            addTo.setChecked(false);
            addTo2.setChecked(true);
        }

    }

    /**
     * <p>Mengisi text status pernikahan</p>
     * @param shared
     * @param addTo
     */
    public static void SharedMarry(Activity shared, TextView addTo){
        SharedPreferences prefs = shared.getSharedPreferences((
                "SharedMarry"), Context.MODE_PRIVATE);
        String NameData = prefs.getString("SharedMarry", "");

        // "1" maps to personal_no_status, and any other value, including a missing key, maps to
        // personal_yes_status. Keep this mapping in step with the radio order used in SharedMarry.
        if (NameData.equals("1")) {
            addTo.setText(shared.getString(R.string.personal_no_status));
        }else {
            addTo.setText(shared.getString(R.string.personal_yes_status));
        }
    }

}

/*
 * Tests the six profile screens end to end from a fresh menu. Each test types into a screen, saves
 * through UserFlow.save (tap, then about two seconds of looper time), reopens the screen and
 * checks what comes back and what is stored. Each value sits in its own preferences file, and the
 * test reads it under a key with the same name as the file. The tests also cover the clamping of
 * skill values, adding and removing rows with the stored row count, the info dialog, and how often
 * the interstitial appears.
 */
package com.lanvalin.resumemaker.profile;

import static com.lanvalin.resumemaker.UserFlow.open;
import static com.lanvalin.resumemaker.UserFlow.save;
import static com.lanvalin.resumemaker.UserFlow.text;
import static com.lanvalin.resumemaker.UserFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import com.lanvalin.resumemaker.R;
import com.lanvalin.resumemaker.UserFlow;
import com.lanvalin.resumemaker.configs.SettingsAlien;
import com.lanvalin.resumemaker.main.MenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import adnetwork.Interstitial;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    MenuActivity menu;

    @Before
    public void start() {
        // Each test gets its own menu, so MenuActivity.dir and dir2 point at the files folder of
        // the current test.
        menu = UserFlow.start();
    }

    /**
     * Reads the preferences file and the key with the same name, returning null when nothing was
     * saved.
     */
    private String stored(String name) {
        return menu.getSharedPreferences(name, Context.MODE_PRIVATE).getString(name, null);
    }

    private boolean checked(Activity screen, int id) {
        return ((RadioButton) screen.findViewById(id)).isChecked();
    }

    private int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void personalDataIsSavedAndShownAgain() {
        Activity personal = open(menu, R.id.imgPersonal);
        // Each field receives "text " plus its own id, so a value restored into the wrong field
        // shows up as a mismatch.
        int[] fields = {R.id.edtName, R.id.edtBirth, R.id.edtAddres, R.id.edtnoHP, R.id.edtnoWeb, R.id.edtMail,
                R.id.edtBio, R.id.edtPosition};
        for (int field : fields) {
            type(personal, field, "text " + field);
        }
        personal.findViewById(R.id.rdMale).performClick();
        personal.findViewById(R.id.rdNoStatus).performClick();
        // The screen should close after the save dialog; the next assertion checks that.
        save(personal);
        assertTrue(personal.isFinishing());

        // Reopening starts a new activity, so the values can only come from what was stored.
        Activity again = open(menu, R.id.imgPersonal);
        for (int field : fields) {
            assertEquals("text " + field, text(again, field));
        }
        assertTrue(checked(again, R.id.rdMale));
        assertTrue(checked(again, R.id.rdNoStatus));
        // Male and the no-status button are stored as "1"; the next test shows female and the
        // yes-status button as "2".
        assertEquals("1", stored("SharedSex"));
        assertEquals("1", stored("SharedMarry"));
    }

    /**
     * A new process starts with no sex or marital status in memory: saving without touching the
     * radio buttons keeps the restored ones.
     */
    @Test
    public void untouchedSexAndStatusSaveAsRestored() {
        Activity personal = open(menu, R.id.imgPersonal);
        personal.findViewById(R.id.rdMale).performClick();
        personal.findViewById(R.id.rdNoStatus).performClick();
        save(personal);

        // With the in-memory choices nulled, this untouched save must fall back to the restored
        // buttons instead of writing nothing.
        PersonalActivity.sexStatus = null;
        PersonalActivity.marryStatus = null;
        save(open(menu, R.id.imgPersonal));

        Activity again = open(menu, R.id.imgPersonal);
        assertTrue(checked(again, R.id.rdMale));
        assertTrue(checked(again, R.id.rdNoStatus));
        assertEquals("1", stored("SharedSex"));
        assertEquals("1", stored("SharedMarry"));

        again.findViewById(R.id.rdFemale).performClick();
        again.findViewById(R.id.rdYesStatus).performClick();
        save(again);
        // After real taps on the other buttons, both values change to "2".
        assertEquals("2", stored("SharedSex"));
        assertEquals("2", stored("SharedMarry"));
    }

    @Test
    public void educationIsSavedAndShownAgain() {
        Activity education = open(menu, R.id.imgEducation);
        type(education, R.id.edtSchool, "City College");
        type(education, R.id.edtMajor, "Physics");
        save(education);
        assertTrue(education.isFinishing());
        // SharedEdu1 holds the school of row 1.
        assertEquals("City College", stored("SharedEdu1"));

        Activity again = open(menu, R.id.imgEducation);
        assertEquals("City College", text(again, R.id.edtSchool));
        assertEquals("Physics", text(again, R.id.edtMajor));
    }

    @Test
    public void experienceIsSavedAndShownAgain() {
        Activity experience = open(menu, R.id.imgExperience);
        // The experience screen reuses the edtSchool and edtMajor ids for company and position.
        // Its position is stored as SharedPosition1.
        type(experience, R.id.edtSchool, "Harbour Works");
        type(experience, R.id.edtMajor, "Engineer");
        save(experience);
        assertTrue(experience.isFinishing());
        assertEquals("Engineer", stored("SharedPosition1"));

        Activity again = open(menu, R.id.imgExperience);
        assertEquals("Harbour Works", text(again, R.id.edtSchool));
        assertEquals("Engineer", text(again, R.id.edtMajor));
    }

    /**
     * Empty or no number saves 10, above 100 (too many digits too) saves 100, anything else as
     * its number; the screen shows it again.
     */
    @Test
    public void skillValuesAreSavedWithinBounds() {
        Activity skill = open(menu, R.id.imgHoverSkill);
        // edtMajor, the value of row 1, is left empty, so SharedValue1 becomes 10.
        type(skill, R.id.edtSchool, "Welding");
        type(skill, R.id.edtMajor2, "150");
        type(skill, R.id.edtMajor3, "60");
        type(skill, R.id.edtMajor4, "-");
        // "-" is not a number, so it becomes 10. This value does not fit in an int, so it becomes
        // 100.
        type(skill, R.id.edtMajor5, "99999999999");
        save(skill);
        assertTrue(skill.isFinishing());
        assertEquals("Welding", stored("SharedSkill1"));
        assertEquals("10", stored("SharedValue1"));
        assertEquals("100", stored("SharedValue2"));
        assertEquals("60", stored("SharedValue3"));
        assertEquals("10", stored("SharedValue4"));
        assertEquals("100", stored("SharedValue5"));

        Activity again = open(menu, R.id.imgHoverSkill);
        assertEquals("Welding", text(again, R.id.edtSchool));
        // The screen shows the stored 100, not the 150 that was typed.
        assertEquals("100", text(again, R.id.edtMajor2));
    }

    @Test
    public void languagesAndHobbiesAreSavedApart() {
        // Both screens use the edtLanguage id.
        Activity language = open(menu, R.id.imgLang);
        type(language, R.id.edtLanguage, "English, Dutch");
        save(language);
        assertTrue(language.isFinishing());
        Activity hoby = open(menu, R.id.imgHoby);
        // The hobby screen opens empty right after the language save, so the two screens do not
        // share a store.
        assertEquals("", text(hoby, R.id.edtLanguage));
        type(hoby, R.id.edtLanguage, "Chess");
        save(hoby);

        assertEquals("English, Dutch", text(open(menu, R.id.imgLang), R.id.edtLanguage));
        assertEquals("Chess", text(open(menu, R.id.imgHoby), R.id.edtLanguage));
    }

    /**
     * Education, experience and skill: + and - show rows 1 to 5 and keep the count at once; rows
     * taken away are emptied, and saved empty.
     */
    @Test
    public void rowsAreAddedAndRemovedWithTheCountKept() {
        // entries and counters are parallel arrays, one per screen. The row ids are shared by all
        // three layouts.
        int[] entries = {R.id.imgEducation, R.id.imgExperience, R.id.imgHoverSkill};
        String[] counters = {"SharedCounterEdu", "SharedCounterExperience", "SharedCounterSkill"};
        int[] rows = {R.id.layEdu1, R.id.layEdu2, R.id.layEdu3, R.id.layEdu4, R.id.layEdu5};
        for (int s = 0; s < entries.length; s++) {
            Activity screen = open(menu, entries[s]);
            // Each screen starts with a single row and no remove control.
            assertEquals(View.GONE, visibility(screen, R.id.layEdu2));
            assertEquals(View.GONE, visibility(screen, R.id.laySubData));
            // Four taps take the count from 1 to 5, which shows every row and hides the add
            // control.
            for (int i = 0; i < 4; i++) {
                screen.findViewById(R.id.hoverImgAdd).performClick();
            }
            for (int row : rows) {
                assertEquals(View.VISIBLE, visibility(screen, row));
            }
            assertEquals(View.GONE, visibility(screen, R.id.layAddData));
            type(screen, R.id.edtSchool2, "second");
            type(screen, R.id.edtMajor2, "2");
            type(screen, R.id.edtSchool5, "fifth");
            save(screen);

            // Reopening shows five rows, so the count of 5 was stored and restored.
            screen = open(menu, entries[s]);
            assertEquals(View.VISIBLE, visibility(screen, R.id.layEdu5));
            assertEquals("fifth", text(screen, R.id.edtSchool5));
            // Three removals take the count from 5 to 2. The assertion that follows reads that
            // count straight away, without any save.
            for (int i = 0; i < 3; i++) {
                screen.findViewById(R.id.hoverImgSub).performClick();
            }
            assertEquals(2, menu.getSharedPreferences(counters[s], 0).getInt(counters[s], 0));
            assertEquals(View.VISIBLE, visibility(screen, R.id.layEdu2));
            assertEquals(View.GONE, visibility(screen, R.id.layEdu3));
            // Row 5 is hidden and its text cleared, so "fifth" is gone before the save.
            assertEquals("", text(screen, R.id.edtSchool5));
            // One more removal brings the count to 1, which hides row 2 and the remove control.
            screen.findViewById(R.id.hoverImgSub).performClick();
            assertEquals(View.GONE, visibility(screen, R.id.layEdu2));
            assertEquals(View.GONE, visibility(screen, R.id.laySubData));
            save(screen);

            screen = open(menu, entries[s]);
            assertEquals(View.GONE, visibility(screen, R.id.layEdu2));
            // Row 2 was emptied when it was taken away, and it stays empty after the reopen.
            assertEquals("", text(screen, R.id.edtSchool2));
            assertEquals("", text(screen, R.id.edtSchool5));
        }
    }

    @Test
    public void infoDialogOpensFromTheMenuAndCloses() {
        for (int entry : new int[]{R.id.imgEducation, R.id.imgExperience, R.id.imgHoverSkill}) {
            Activity screen = open(menu, entry);
            // Runs posted work before the toolbar's menu is read.
            UserFlow.idle(Duration.ofMillis(100));
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_info, 0));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The back press leaves the dialog open, so only the close button dismisses it.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.btClose).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    /**
     * Any run of INTERVAL consecutive calls contains exactly one multiple of INTERVAL. So if each
     * language save makes one call, each round adds exactly one show, whatever value the static
     * call counter kept from earlier calls.
     */
    @Test
    public void interstitialShowsOnEveryIntervalthSave() {
        for (int round = 0; round < 2; round++) {
            // Interstitial.shown counts the interstitials shown; only its change within the round
            // is compared.
            int before = Interstitial.shown;
            for (int i = 0; i < SettingsAlien.INTERVAL; i++) {
                save(open(menu, R.id.imgLang));
            }
            assertEquals(before + 1, Interstitial.shown);
        }
    }
}

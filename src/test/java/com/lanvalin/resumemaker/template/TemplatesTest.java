/*
 * Builds one resume through the six profile screens before each test, then checks the ten
 * templates opened from the menu. The tests cover the text and row visibility, the conversion of
 * skill values to bars and stars, and the PNG and PDF exports. Each export must produce a file and
 * open a viewer through the app's FileProvider. A last test removes the image folder and expects
 * an error message instead of a viewer.
 */
package com.lanvalin.resumemaker.template;

import static com.lanvalin.resumemaker.UserFlow.open;
import static com.lanvalin.resumemaker.UserFlow.openTemplate;
import static com.lanvalin.resumemaker.UserFlow.save;
import static com.lanvalin.resumemaker.UserFlow.text;
import static com.lanvalin.resumemaker.UserFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import com.lanvalin.resumemaker.R;
import com.lanvalin.resumemaker.UserFlow;
import com.lanvalin.resumemaker.main.MenuActivity;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    MenuActivity menu;

    /**
     * Fills the resume through the profile screens, as a person does.
     */
    @Before
    public void fillResume() {
        // Each value is saved through its own screen, so the templates can only read it from
        // shared preferences.
        menu = UserFlow.start();
        Activity personal = open(menu, R.id.imgPersonal);
        type(personal, R.id.edtName, "Ada Park");
        type(personal, R.id.edtAddres, "12 Quay Road");
        save(personal);
        Activity education = open(menu, R.id.imgEducation);
        type(education, R.id.edtSchool, "City College");
        type(education, R.id.edtMajor, "Physics");
        save(education);
        Activity experience = open(menu, R.id.imgExperience);
        type(experience, R.id.edtSchool, "Harbour Works");
        type(experience, R.id.edtMajor, "Engineer");
        save(experience);
        Activity skill = open(menu, R.id.imgHoverSkill);
        type(skill, R.id.edtSchool, "Welding");
        // edtMajor is row 1's skill value; 60 should show as a bar of 60 and 60 / 20 = 3 stars.
        type(skill, R.id.edtMajor, "60");
        save(skill);
        Activity language = open(menu, R.id.imgLang);
        type(language, R.id.edtLanguage, "English");
        save(language);
        Activity hoby = open(menu, R.id.imgHoby);
        type(hoby, R.id.edtLanguage, "Chess");
        save(hoby);
    }

    @Test
    public void everyTemplateShowsTheSavedResume() {
        for (int n = 1; n <= 10; n++) {
            // Every template is opened from the same menu, each on its own row n.
            Activity template = openTemplate(menu, n);
            String which = "template " + n;
            assertEquals(which, "Ada Park", text(template, R.id.txtName));
            assertEquals(which, "12 Quay Road", text(template, R.id.txtTitleAdres));
            assertEquals(which, "City College", text(template, R.id.txtTitleschool));
            assertEquals(which, "Physics", text(template, R.id.txtTitledegree));
            assertEquals(which, "Harbour Works", text(template, R.id.txtTitleExperience1));
            assertEquals(which, "Engineer", text(template, R.id.txtTitlePosition1));
            assertEquals(which, "Welding", text(template, R.id.txtTitleSkill));
            assertEquals(which, 60, ((ProgressBar) template.findViewById(R.id.progressBar)).getProgress());
            assertEquals(which, 3f, ((RatingBar) template.findViewById(R.id.rateSkill1)).getRating(), 0f);
            assertEquals(which, "English", text(template, R.id.txtlanguage));
            assertEquals(which, "Chess", text(template, R.id.txtHobyView));
            // Only row 1 of each section was filled, so row 1 is visible and the later rows
            // checked below are hidden.
            for (int row : new int[]{R.id.laySchool1, R.id.layExperien1, R.id.laySkill1}) {
                assertEquals(which, View.VISIBLE, template.findViewById(row).getVisibility());
            }
            for (int row : new int[]{R.id.laySchool2, R.id.laySchool5, R.id.layExperien2, R.id.laySkill2,
                    R.id.laySkill3}) {
                assertEquals(which, View.GONE, template.findViewById(row).getVisibility());
            }
        }
    }

    /**
     * Bars show values up to 100; stars are whole fifths, rounded down.
     */
    @Test
    public void skillValuesBecomeBarsAndStars() {
        Activity skill = open(menu, R.id.imgHoverSkill);
        // Two taps show skill rows 2 and 3 on the skill screen.
        skill.findViewById(R.id.hoverImgAdd).performClick();
        skill.findViewById(R.id.hoverImgAdd).performClick();
        type(skill, R.id.edtSchool2, "Drawing");
        type(skill, R.id.edtMajor2, "");
        type(skill, R.id.edtSchool3, "Sailing");
        type(skill, R.id.edtMajor3, "59");
        type(skill, R.id.edtMajor, "150");
        save(skill);

        Activity template = openTemplate(menu, 1);
        // Row 1 was typed as 150 and saved as 100, which gives a full bar and 100 / 20 = 5 stars.
        assertEquals(100, ((ProgressBar) template.findViewById(R.id.progressBar)).getProgress());
        assertEquals(5f, ((RatingBar) template.findViewById(R.id.rateSkill1)).getRating(), 0f);
        // Row 2 was left empty and saved as 10, giving a bar of 10 and 10 / 20 = 0.5 stars,
        // rounded down to 0.
        assertEquals(10, ((ProgressBar) template.findViewById(R.id.progressBar2)).getProgress());
        assertEquals(0f, ((RatingBar) template.findViewById(R.id.rateSkill2)).getRating(), 0f);
        assertEquals(59, ((ProgressBar) template.findViewById(R.id.progressBar3)).getProgress());
        // 59 / 20 = 2.95, rounded down to 2 stars, while the bar keeps the exact 59.
        assertEquals(2f, ((RatingBar) template.findViewById(R.id.rateSkill3)).getRating(), 0f);
        assertEquals(View.VISIBLE, template.findViewById(R.id.laySkill3).getVisibility());
    }

    @Test
    public void everyTemplateSavesAndOpensPngAndPdf() throws Exception {
        for (int n = 1; n <= 10; n++) {
            Activity template = openTemplate(menu, n);
            String which = "template " + n;
            View screen = template.findViewById(R.id.layScreen);

            template.findViewById(R.id.layxmlpng).performClick();
            // Gives the export dialog and the file write enough looper time before the viewer
            // intent is read.
            UserFlow.idle(Duration.ofSeconds(4));
            Uri png = viewed(template, "image/*");
            // The URI's last segment is the file name in the image folder.
            assertTrue(which, new File(MenuActivity.dir2, png.getLastPathSegment()).exists());
            Bitmap picture;
            try (InputStream in = template.getContentResolver().openInputStream(png)) {
                picture = BitmapFactory.decodeStream(in);
            }
            // The exported picture has the pixel size of the layScreen view it was drawn from.
            assertEquals(which, screen.getWidth(), picture.getWidth());
            assertEquals(which, screen.getHeight(), picture.getHeight());
            int background = ((ColorDrawable) screen.getBackground()).getColor();
            // The bottom-right pixel has the layout's background colour, so the export includes
            // the background.
            assertEquals(which, background, picture.getPixel(picture.getWidth() - 1, picture.getHeight() - 1));

            template.findViewById(R.id.layxmlpdf).performClick();
            // The PDF export gets five seconds of looper time.
            UserFlow.idle(Duration.ofSeconds(5));
            Uri pdf = viewed(template, "application/pdf");
            String name = pdf.getLastPathSegment();
            assertTrue(which, new File(MenuActivity.dir, name).exists());
            // The PDF export also leaves a PNG with the same base name next to it in the documents
            // folder.
            assertTrue(which, new File(MenuActivity.dir, name.replace(".pdf", ".png")).exists());
            try (InputStream in = template.getContentResolver().openInputStream(pdf);
                 PDDocument document = Loader.loadPDF(in.readAllBytes())) {
                assertEquals(which, 1, document.getNumberOfPages());
                // The page is exactly as wide as the view.
                assertEquals(which, screen.getWidth(), document.getPage(0).getMediaBox().getWidth(), 0f);
            }
        }
    }

    /**
     * An image that cannot be written, its folder gone, closes the dialog with a message and opens
     * no viewer.
     */
    @Test
    public void everyTemplateReportsAPngItCannotWrite() {
        // File.delete removes only an empty folder. It is empty here because no profile photo was
        // saved.
        assertTrue(new File(MenuActivity.dir2).delete());
        for (int n = 1; n <= 10; n++) {
            Activity template = openTemplate(menu, n);
            String which = "template " + n;
            // Clears the intents left from opening the template, so the null check sees only what
            // the tap starts.
            shadowOf(template).clearNextStartedActivities();
            template.findViewById(R.id.layxmlpng).performClick();
            UserFlow.idle(Duration.ofSeconds(4));
            assertFalse(which, ShadowDialog.getLatestDialog().isShowing());
            // Each template adds one toast, so after template n the count is n.
            assertEquals(which, n, ShadowToast.shownToastCount());
            assertEquals(which, template.getString(R.string.savefailed), ShadowToast.getTextOfLatestToast());
            assertNull(which, shadowOf(template).getNextStartedActivity());
        }
    }

    /**
     * The viewer intent the template started last, read through the app's FileProvider.
     */
    private static Uri viewed(Activity template, String type) {
        Intent intent = shadowOf(template).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(type, intent.getType());
        // Without the read grant, the viewer app could not open the provider URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The authority matches the provider that UserFlow.start sets up, so the test can read the
        // file through the same content resolver.
        assertEquals("com.lanvalin.resumemaker.xmlToPdf.provider", intent.getData().getAuthority());
        return intent.getData();
    }
}

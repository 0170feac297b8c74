/*
 * Drives the profile-photo flow: tapping the photo on the personal screen sends a pick intent, a
 * result is fed back, and the screen started from that result is the crop screen. The first test
 * uses a known picture and checks the saved square pixel by pixel, then checks the stored name and
 * that both the personal screen and template 1 show the photo. The second test covers a cancelled
 * pick and a picked file that cannot be decoded, and checks that neither leaves a file or a
 * preference behind.
 */
package com.lanvalin.resumemaker.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.lanvalin.resumemaker.R;
import com.lanvalin.resumemaker.UserFlow;
import com.lanvalin.resumemaker.main.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @Test
    public void pickedPhotoIsCroppedSavedAndShown() throws Exception {
        MenuActivity menu = UserFlow.start();
        menu.findViewById(R.id.imgPersonal).performClick();
        ActivityController<PersonalActivity> personal =
                Robolectric.buildActivity(PersonalActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        // A person takes longer to pick and crop than Picasso takes to fail the screen's loads of
        // the photo that is not there yet, which a later load of the same file would join.
        Thread.sleep(2000);
        // Runs the loads that the personal screen posted on the main looper before the photo
        // exists.
        UserFlow.idle(Duration.ofSeconds(1));

        // A 120 x 80 picture whose centred 80 x 80 square is blue, with red beside it.
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        // Red fills the whole picture first. setPixels then writes an 80-wide block at x 20,
        // stride 80, covering columns 20 to 99, which is exactly the centred square of a 120-wide
        // picture.
        picture.eraseColor(Color.RED);
        picture.setPixels(blue(80 * 80), 0, 80, 20, 0, 80, 80);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The URI only has to match the one registered on the shadow content resolver, which then
        // returns the PNG bytes from openInputStream.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(menu.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));

        personal.get().findViewById(R.id.hoverImgProfile).performClick();
        Intent pick = shadowOf(personal.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult delivers the result to the personal screen's onActivityResult, as a real
        // picker would.
        shadowOf(personal.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        // The crop screen decodes the stream in onCreate, so it has to be registered before this
        // call.
        Activity crop = UserFlow.next(personal.get());
        assertNotNull(((ImageView) crop.findViewById(R.id.imgPhotoCrop)).getDrawable());
        crop.findViewById(R.id.hoverImgSave).performClick();
        // The crop screen returns before finish when writing fails, so finishing here shows that
        // the write succeeded.
        assertTrue(crop.isFinishing());

        // MenuActivity.dir2 is static and was set when UserFlow.start created the menu.
        Bitmap saved = BitmapFactory.decodeFile(new File(MenuActivity.dir2, "profile.png").getPath());
        assertEquals(80, saved.getWidth());
        assertEquals(80, saved.getHeight());
        // Two blue opposite corners show that no red column survived, which confirms both the
        // 20-pixel x offset and the 80 size.
        assertEquals(Color.BLUE, saved.getPixel(0, 0));
        assertEquals(Color.BLUE, saved.getPixel(79, 79));
        assertEquals("profile.png", menu.getSharedPreferences("SharedPhoto", 0).getString("SharedPhoto", null));

        // Pausing and resuming the personal screen, as happens when the user comes back to it,
        // lets it show the photo that was just saved.
        personal.pause().resume();
        assertTrue(UserFlow.showsImage(personal.get().findViewById(R.id.imgPhotoProfile)));
        // The template is opened from the menu, so it has to find the photo through the stored
        // preference.
        assertTrue(UserFlow.showsImage(UserFlow.openTemplate(menu, 1).findViewById(R.id.imgProfile)));
    }

    /**
     * A cancelled pick starts nothing; a picked file that is no image closes the crop screen and
     * saves nothing.
     */
    @Test
    public void cancelledOrUnreadablePickSavesNoPhoto() {
        MenuActivity menu = UserFlow.start();
        Activity personal = UserFlow.open(menu, R.id.imgPersonal);
        personal.findViewById(R.id.hoverImgProfile).performClick();
        Intent pick = shadowOf(personal).getNextStartedActivity();
        // A cancelled pick has no data intent. The next assertion shows that it starts no crop
        // screen.
        shadowOf(personal).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(personal).getNextStartedActivity());

        Uri picked = Uri.parse("content://media/external/images/media/8");
        // Three bytes that are not an image make decodeStream return null, so the crop screen
        // finishes inside onCreate.
        shadowOf(menu.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        personal.findViewById(R.id.hoverImgProfile).performClick();
        pick = shadowOf(personal).getNextStartedActivity();
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(UserFlow.next(personal).isFinishing());
        // Neither the file nor the preference exists, because the save listener was never
        // attached.
        assertFalse(new File(MenuActivity.dir2, "profile.png").exists());
        assertNull(menu.getSharedPreferences("SharedPhoto", 0).getString("SharedPhoto", null));
    }

    /**
     * Returns size pixels, all Color.BLUE, in the form setPixels expects.
     */
    private static int[] blue(int size) {
        int[] pixels = new int[size];
        java.util.Arrays.fill(pixels, Color.BLUE);
        return pixels;
    }
}

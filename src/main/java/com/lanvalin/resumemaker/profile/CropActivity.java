/*
 * Loads the image chosen on the personal screen, cuts out its centred square, shows it, and on
 * save writes that square to disk and records its name in shared preferences.
 * PersonalActivity.selectedImageUri must be set before this screen starts, and
 * MenuActivity.onCreate must already have set MenuActivity.dir2. The screen finishes at once when
 * the data cannot be decoded, and after a successful save.
 */
package com.lanvalin.resumemaker.profile;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvalin.resumemaker.R;
import com.lanvalin.resumemaker.main.MenuActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the image picked on PersonalActivity (PersonalActivity.selectedImageUri) to its centred
 * square. Save writes it as profile.png in MenuActivity.dir2 and stores that name under
 * "SharedPhoto", where PersonalActivity and the templates look it up.
 */
public class CropActivity extends AppCompatActivity {

    /**
     * The cropped bitmap shown on screen; the save listener writes this same object. It is set
     * only when decoding succeeded.
     */
    Bitmap square;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        Bitmap picked = null;
        // Try-with-resources closes the stream. A missing or unreadable URI ends in the
        // IOException branch, so picked stays null.
        try (InputStream in = getContentResolver().openInputStream(PersonalActivity.selectedImageUri)) {
            picked = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("CropActivity", "cannot read the picked image", e);
        }
        // Nothing to crop: back to the personal screen.
        if (picked == null) {
            // Returning before any view is filled also means the save listener is never attached.
            finish();
            return;
        }
        // The side of the largest centred square. For 120 x 80 it is 80, with offsets (120 - 80) /
        // 2 = 20 and (80 - 80) / 2 = 0. For an odd difference such as 121 x 80, integer division
        // also gives 20.
        int size = Math.min(picked.getWidth(), picked.getHeight());
        square = Bitmap.createBitmap(picked, (picked.getWidth() - size) / 2, (picked.getHeight() - size) / 2, size, size);
        ((ImageView) findViewById(R.id.imgPhotoCrop)).setImageBitmap(square);

        findViewById(R.id.hoverImgSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fixed file name means each save replaces the previous photo. PNG is
                // lossless, so the quality argument of 100 has no effect.
                try (FileOutputStream outputStream = new FileOutputStream(new File(MenuActivity.dir2, "profile.png"))) {
                    square.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                } catch (IOException e) {
                    Log.e("CropActivity", "cannot write profile.png", e);
                    // Returning here leaves the preference untouched and keeps the screen open, so
                    // the user can try again.
                    return;
                }
                SharedPreferences.Editor editor = getSharedPreferences("SharedPhoto", MODE_PRIVATE).edit();
                editor.putString("SharedPhoto", "profile.png");
                // apply() changes the in-memory preferences at once and writes them to disk later,
                // so other screens see the name immediately.
                editor.apply();
                finish();
            }
        });
    }
}

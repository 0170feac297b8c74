package com.lanvalin.resumemaker.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.resumemaker.R;
import com.lanvalin.resumemaker.adapter.SkinsAdapter;
import com.lanvalin.resumemaker.model.Skins;
import com.lanvalin.resumemaker.profile.EducationActivity;
import com.lanvalin.resumemaker.profile.ExperienceActivity;
import com.lanvalin.resumemaker.profile.HobyActivity;
import com.lanvalin.resumemaker.profile.LanguageActivity;
import com.lanvalin.resumemaker.profile.PersonalActivity;
import com.lanvalin.resumemaker.profile.SkillActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: opens the six profile screens and lists the ten templates.
 */
public class MenuActivity extends AppCompatActivity {

    /**
     * dir holds the PDF export, dir2 the images: the profile photo and the PNG export. Both lie in
     * the app's external files folder, which xml/provider_paths shares.
     */
    public static String dir, dir2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // getExternalFilesDir creates the folder when it is missing.
        dir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
        dir2 = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();

        open(R.id.imgPersonal, PersonalActivity.class);
        open(R.id.imgEducation, EducationActivity.class);
        open(R.id.imgExperience, ExperienceActivity.class);
        open(R.id.imgHoverSkill, SkillActivity.class);
        open(R.id.imgLang, LanguageActivity.class);
        open(R.id.imgHoby, HobyActivity.class);

        // Every template shows the same preview image shipped with the app.
        List<Skins> skinsList = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            skinsList.add(new Skins(i, "android.resource://" + getPackageName() + "/" + R.drawable.skin1));
        }
        RecyclerView recData = findViewById(R.id.recData);
        recData.setLayoutManager(new GridLayoutManager(this, 2));
        recData.setAdapter(new SkinsAdapter(skinsList, this));
    }

    private void open(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MenuActivity.this, screen));
            }
        });
    }
}

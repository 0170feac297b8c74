/*
 * Edits a single text field that is filled from LoadDataLangHoby.SharedHoby when the screen opens
 * and written back through SaveDataLangHoby.SharedHoby. The save button shows a non-cancellable
 * dialog. After one second the timer dismisses it, closes the screen, calls the interstitial
 * helper and only then stores the text. The back arrow closes without storing anything.
 */
package com.lanvalin.resumemaker.profile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanvalin.resumemaker.R;
import com.lanvalin.resumemaker.configs.SettingsAlien;
import com.lanvalin.resumemaker.configs.Utils;
import com.lanvalin.resumemaker.shared.LoadDataLangHoby;
import com.lanvalin.resumemaker.shared.SaveDataLangHoby;

public class HobyActivity extends AppCompatActivity {
    EditText edtLang;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hoby);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.baseline_arrow_back_24));
        // Leaving through the back arrow skips the SharedHoby write, so typed text is not kept.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(getString(R.string.edit_title_hoby));
        toolbar.setTitleTextColor(getResources().getColor(R.color.save));

        edtLang = findViewById(R.id.edtLanguage);
        LoadDataLangHoby.SharedHoby(HobyActivity.this, edtLang);

        findViewById(R.id.hoverImgSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ProgressDialog progressDialog = new ProgressDialog(HobyActivity.this);
                progressDialog.setMessage(getString(R.string.saveddata));
                progressDialog.setCancelable(false);
                progressDialog.show();
                // Both arguments are 1000, so onFinish runs once after about one second and onTick
                // stays empty.
                new CountDownTimer(1000,1000){

                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        progressDialog.dismiss();
                        finish();
                        Utils.ShowInterstitialAds(HobyActivity.this, SettingsAlien.INTERVAL);
                        // The text is read when the timer ends, after finish() and the ad call, so
                        // it is whatever the field holds at that moment.
                        SaveDataLangHoby.SharedHoby(HobyActivity.this, edtLang.getText().toString());
                    }
                }.start();
            }
        });
    }
}

/*
 * Edits up to five education rows, each a school and a major field, kept in shared preferences
 * through LoadDataEducation and SaveDataEducation. On create it reads the stored row count, shows
 * that many rows with chekLayout, then fills all ten fields from storage. The add and remove
 * buttons change counter, redraw the rows and store the new count at once, while the field text is
 * stored only when the save button is pressed. Save then shows a blocking message for one second,
 * closes the screen and calls Utils.ShowInterstitialAds.
 */
package com.lanvalin.resumemaker.profile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.lanvalin.resumemaker.R;
import com.lanvalin.resumemaker.configs.SettingsAlien;
import com.lanvalin.resumemaker.configs.Utils;
import com.lanvalin.resumemaker.shared.LoadDataEducation;
import com.lanvalin.resumemaker.shared.SaveDataEducation;

public class EducationActivity extends AppCompatActivity {

    /**
     * Row n of the layout holds edtSchool n and edtMajor n; the first row's fields have no number
     * suffix.
     */
    EditText edtSchool, edtSchool2, edtSchool3, edtSchool4, edtSchool5,
            edtMajor, edtMajor2, edtMajor3, edtMajor4, edtMajor5;

    /**
     * Number of visible rows; the buttons keep it within 1 to 5 because chekLayout hides add at 5
     * and remove at 1.
     */
    int counter = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The icon is replaced and its click bound to finish, so the arrow closes this screen
        // without storing the field text.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(getString(R.string.edit_title_education));
        toolbar.setTitleTextColor(getResources().getColor(R.color.save));

        // The file and the key share the name "SharedCounterEdu". With nothing stored, counter
        // is 1, the one row the layout shows, so the first add shows row 2.
        SharedPreferences prefs = getSharedPreferences("SharedCounterEdu", MODE_PRIVATE);
        // number of education entries shown
        counter = prefs.getInt("SharedCounterEdu", 1);
        // Can run before the fields are looked up because it finds the row layouts by id itself; a
        // stored count outside 1 to 5 matches no branch and leaves the layout's own visibility.
        chekLayout();

        edtSchool = findViewById(R.id.edtSchool);
        edtSchool2 = findViewById(R.id.edtSchool2);
        edtSchool3 = findViewById(R.id.edtSchool3);
        edtSchool4 = findViewById(R.id.edtSchool4);
        edtSchool5 = findViewById(R.id.edtSchool5);

        edtMajor = findViewById(R.id.edtMajor);
        edtMajor2 = findViewById(R.id.edtMajor2);
        edtMajor3 = findViewById(R.id.edtMajor3);
        edtMajor4 = findViewById(R.id.edtMajor4);
        edtMajor5 = findViewById(R.id.edtMajor5);


        // All five rows are loaded whatever counter is, so hidden rows still hold their stored
        // text.
        LoadDataEducation.SharedEdu1(this, edtSchool);
        LoadDataEducation.SharedEdu2(this, edtSchool2);
        LoadDataEducation.SharedEdu3(this, edtSchool3);
        LoadDataEducation.SharedEdu4(this, edtSchool4);
        LoadDataEducation.SharedEdu5(this, edtSchool5);

        LoadDataEducation.SharedMajor1(this, edtMajor);
        LoadDataEducation.SharedMajor2(this, edtMajor2);
        LoadDataEducation.SharedMajor3(this, edtMajor3);
        LoadDataEducation.SharedMajor4(this, edtMajor4);
        LoadDataEducation.SharedMajor5(this, edtMajor5);


        findViewById(R.id.hoverImgSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All ten fields are stored, hidden ones included; rows hidden by the remove
                // button in this session were emptied there and so store empty strings.
                SaveDataEducation.SharedEdu1(EducationActivity.this, edtSchool.getText().toString());
                SaveDataEducation.SharedEdu2(EducationActivity.this, edtSchool2.getText().toString());
                SaveDataEducation.SharedEdu3(EducationActivity.this, edtSchool3.getText().toString());
                SaveDataEducation.SharedEdu4(EducationActivity.this, edtSchool4.getText().toString());
                SaveDataEducation.SharedEdu5(EducationActivity.this, edtSchool5.getText().toString());

                SaveDataEducation.SharedMajor1(EducationActivity.this, edtMajor.getText().toString());
                SaveDataEducation.SharedMajor2(EducationActivity.this, edtMajor2.getText().toString());
                SaveDataEducation.SharedMajor3(EducationActivity.this, edtMajor3.getText().toString());
                SaveDataEducation.SharedMajor4(EducationActivity.this, edtMajor4.getText().toString());
                SaveDataEducation.SharedMajor5(EducationActivity.this, edtMajor5.getText().toString());

                // The dialog is not cancelable, so for the one second until onFinish the user
                // cannot dismiss it or touch the screen; onTick is empty because only the end of
                // the countdown matters.
                final ProgressDialog progressDialog = new ProgressDialog(EducationActivity.this);
                progressDialog.setMessage(EducationActivity.this.getString(R.string.saveddata));
                progressDialog.setCancelable(false);
                progressDialog.show();
                new CountDownTimer(1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        progressDialog.dismiss();
                        EducationActivity.this.finish();
                        Utils.ShowInterstitialAds(EducationActivity.this, SettingsAlien.INTERVAL);
                    }
                }.start();


            }
        });

        findViewById(R.id.hoverImgAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             // There is no upper check here because the add button is hidden at 5, so from 4 one
             // press reaches 5 and shows all rows. The count is stored immediately, unlike the
             // field text.
             counter++;
             chekLayout();
             SaveDataEducation.SharedCounterEdu(EducationActivity.this, counter);
            }
        });

        findViewById(R.id.hoverImgSub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing a row clears every field past the new count, so going from 3 to 2
                // empties rows 3, 4 and 5. Only the screen is cleared; storage keeps the old text
                // until save is pressed, while the new count is stored right away.
                counter--;
                chekLayout();
                if (counter == 1) {
                    edtMajor2.setText("");
                    edtSchool2.setText("");
                    edtMajor3.setText("");
                    edtSchool3.setText("");
                    edtMajor4.setText("");
                    edtSchool4.setText("");
                    edtMajor5.setText("");
                    edtSchool5.setText("");
                } else if (counter == 2) {
                    edtMajor3.setText("");
                    edtSchool3.setText("");
                    edtMajor4.setText("");
                    edtSchool4.setText("");
                    edtMajor5.setText("");
                    edtSchool5.setText("");
                } else if (counter == 3) {
                    edtMajor4.setText("");
                    edtSchool4.setText("");
                    edtMajor5.setText("");
                    edtSchool5.setText("");
                } else if (counter == 4) {
                    edtMajor5.setText("");
                    edtSchool5.setText("");
                }
                SaveDataEducation.SharedCounterEdu(EducationActivity.this, counter);
            }
        });

    }

    /**
     * Shows rows 1 to counter and hides the rest, hiding add when counter is 5 and remove when it
     * is 1; counter 3 shows layEdu1 to layEdu3, hides layEdu4 and layEdu5, and shows both buttons.
     * Any value outside 1 to 5 changes nothing.
     */
    private void chekLayout() {
        if (counter == 1) {
            findViewById(R.id.layEdu1).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu2).setVisibility(View.GONE);
            findViewById(R.id.layEdu3).setVisibility(View.GONE);
            findViewById(R.id.layEdu4).setVisibility(View.GONE);
            findViewById(R.id.layEdu5).setVisibility(View.GONE);
            findViewById(R.id.layAddData).setVisibility(View.VISIBLE);
            findViewById(R.id.laySubData).setVisibility(View.GONE);
        } else if (counter == 2) {
            findViewById(R.id.layEdu1).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu2).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu3).setVisibility(View.GONE);
            findViewById(R.id.layEdu4).setVisibility(View.GONE);
            findViewById(R.id.layEdu5).setVisibility(View.GONE);
            findViewById(R.id.layAddData).setVisibility(View.VISIBLE);
            findViewById(R.id.laySubData).setVisibility(View.VISIBLE);
        } else if (counter == 3) {
            findViewById(R.id.layEdu1).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu2).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu3).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu4).setVisibility(View.GONE);
            findViewById(R.id.layEdu5).setVisibility(View.GONE);
            findViewById(R.id.layAddData).setVisibility(View.VISIBLE);
            findViewById(R.id.laySubData).setVisibility(View.VISIBLE);
        } else if (counter == 4) {
            findViewById(R.id.layEdu1).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu2).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu3).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu4).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu5).setVisibility(View.GONE);
            findViewById(R.id.layAddData).setVisibility(View.VISIBLE);
            findViewById(R.id.laySubData).setVisibility(View.VISIBLE);
        } else if (counter == 5) {
            findViewById(R.id.layEdu1).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu2).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu3).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu4).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu5).setVisibility(View.VISIBLE);
            findViewById(R.id.layAddData).setVisibility(View.GONE);
            findViewById(R.id.laySubData).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose action_info item opens info.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }


    /**
     * Only action_info is handled here; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_info:
                info();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the education help dialog without a title; it is not cancelable, so back presses and
     * outside taps do nothing and only btClose dismisses it.
     */
    void info() {
        final Dialog dialog = new Dialog(this, R.style.SheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_info_education);
        CardView btClose = dialog.findViewById(R.id.btClose);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}

/*
 * Lets the user edit up to five experience rows on one screen, each made of two text fields.
 * onCreate reads the stored row count, shows that many rows through chekLayout, fills all ten
 * fields from LoadDataExperience and wires the buttons. The add and remove buttons change counter,
 * rerun chekLayout and store the count at once. The remove button also empties the fields of rows
 * that are now hidden. Field text reaches SaveDataExperience only when the save button is pressed,
 * which writes all ten fields, shows a one-second dialog and then closes the screen.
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
import com.lanvalin.resumemaker.shared.LoadDataExperience;
import com.lanvalin.resumemaker.shared.SaveDataExperience;

public class ExperienceActivity extends AppCompatActivity {
    /**
     * Row n pairs edtSchool n with edtMajor n. The first field of each pair is loaded and saved
     * with the SharedExperience calls and the second with the SharedPosition calls.
     */
    EditText edtSchool,edtSchool2,edtSchool3,edtSchool4,edtSchool5,
            edtMajor,edtMajor2,edtMajor3,edtMajor4,edtMajor5;
    /**
     * Number of rows currently shown. chekLayout acts only on values 1 to 5, and onCreate replaces
     * this starting value with the stored one before anything reads it.
     */
    int counter = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.baseline_arrow_back_24));
        // The back arrow only closes the screen, so edits not yet written by the save button are
        // lost, though a row count changed with add or remove is already stored.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(getString(R.string.edit_title_experience));
        toolbar.setTitleTextColor(getResources().getColor(R.color.save));

        // The preferences file and the key share the name "SharedCounterExperience". When nothing
        // is stored yet the read returns 1, the one row the layout file shows.
        SharedPreferences prefs = getSharedPreferences("SharedCounterExperience", MODE_PRIVATE);
        counter = prefs.getInt("SharedCounterExperience", 1);

        // Visibility depends only on counter, so this can run before the fields below are looked
        // up.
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

        // All ten fields are filled whatever counter is, so rows hidden by chekLayout still hold
        // their loaded text.
        LoadDataExperience.SharedExperience1(ExperienceActivity.this, edtSchool);
        LoadDataExperience.SharedExperience2(ExperienceActivity.this, edtSchool2);
        LoadDataExperience.SharedExperience3(ExperienceActivity.this, edtSchool3);
        LoadDataExperience.SharedExperience4(ExperienceActivity.this, edtSchool4);
        LoadDataExperience.SharedExperience5(ExperienceActivity.this, edtSchool5);
        LoadDataExperience.SharedPosition1(ExperienceActivity.this, edtMajor);
        LoadDataExperience.SharedPosition2(ExperienceActivity.this, edtMajor2);
        LoadDataExperience.SharedPosition3(ExperienceActivity.this, edtMajor3);
        LoadDataExperience.SharedPosition4(ExperienceActivity.this, edtMajor4);
        LoadDataExperience.SharedPosition5(ExperienceActivity.this, edtMajor5);



        findViewById(R.id.hoverImgSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All ten fields are written, visible or not. Rows removed with the minus button
                // were emptied beforehand, so their stored values become empty strings here.
                SaveDataExperience.SharedExperience1(ExperienceActivity.this, edtSchool.getText().toString());
                SaveDataExperience.SharedExperience2(ExperienceActivity.this, edtSchool2.getText().toString());
                SaveDataExperience.SharedExperience3(ExperienceActivity.this, edtSchool3.getText().toString());
                SaveDataExperience.SharedExperience4(ExperienceActivity.this, edtSchool4.getText().toString());
                SaveDataExperience.SharedExperience5(ExperienceActivity.this, edtSchool5.getText().toString());
                SaveDataExperience.SharedPosition1(ExperienceActivity.this, edtMajor.getText().toString());
                SaveDataExperience.SharedPosition2(ExperienceActivity.this, edtMajor2.getText().toString());
                SaveDataExperience.SharedPosition3(ExperienceActivity.this, edtMajor3.getText().toString());
                SaveDataExperience.SharedPosition4(ExperienceActivity.this, edtMajor4.getText().toString());
                SaveDataExperience.SharedPosition5(ExperienceActivity.this, edtMajor5.getText().toString());
                // The dialog cannot be cancelled, so the user waits for the timer before the
                // screen closes.
                final ProgressDialog progressDialog = new ProgressDialog(ExperienceActivity.this);
                progressDialog.setMessage(getString(R.string.saveddata));
                progressDialog.setCancelable(false);
                progressDialog.show();
                // With both arguments at 1000, onFinish runs once after about one second and
                // onTick has nothing to do.
                new CountDownTimer(1000,1000){

                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        progressDialog.dismiss();
                        finish();
                        // Runs after finish(), passing this activity and SettingsAlien.INTERVAL to
                        // the helper.
                        Utils.ShowInterstitialAds(ExperienceActivity.this, SettingsAlien.INTERVAL);
                    }
                }.start();
            }
        });

        findViewById(R.id.hoverImgAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is stored right away, unlike the field text, so a newly shown row is
                // still visible when the screen is next opened even without saving. Example:
                // counter goes from 2 to 3 and row 3 appears.
                counter++;
                chekLayout();
                SaveDataExperience.SharedCounterExperience(ExperienceActivity.this, counter);
            }
        });
        findViewById(R.id.hoverImgSub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with 3 rows shown, counter drops to 2, chekLayout hides row 3, and the
                // branch below empties rows 3 to 5 so no hidden row keeps text.
                counter = counter-1;
                chekLayout();

                // Each branch clears every row above the new count. For any value other than 1 to
                // 4, no field is cleared.
                if (counter==1){
                    edtMajor2.setText("");
                    edtSchool2.setText("");
                    edtMajor3.setText("");
                    edtSchool3.setText("");
                    edtMajor4.setText("");
                    edtSchool4.setText("");
                    edtMajor5.setText("");
                    edtSchool5.setText("");
                }else if (counter==2){
                    edtMajor3.setText("");
                    edtSchool3.setText("");
                    edtMajor4.setText("");
                    edtSchool4.setText("");
                    edtMajor5.setText("");
                    edtSchool5.setText("");
                }else if (counter==3){
                    edtMajor4.setText("");
                    edtSchool4.setText("");
                    edtMajor5.setText("");
                    edtSchool5.setText("");
                }else if (counter==4){
                    edtMajor5.setText("");
                    edtSchool5.setText("");
                }
                // Only the count is stored here. The emptied fields reach storage only when the
                // save button writes them.
                SaveDataExperience.SharedCounterExperience(ExperienceActivity.this, counter);
            }
        });
    }

    /**
     * Shows rows 1 through counter and hides the rest. The add control is hidden at 5 rows and the
     * remove control at 1 row, and for a value outside 1 to 5 no visibility changes.
     */
    private void chekLayout() {
        if (counter==1){
            findViewById(R.id.layEdu1).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu2).setVisibility(View.GONE);
            findViewById(R.id.layEdu3).setVisibility(View.GONE);
            findViewById(R.id.layEdu4).setVisibility(View.GONE);
            findViewById(R.id.layEdu5).setVisibility(View.GONE);
            findViewById(R.id.layAddData).setVisibility(View.VISIBLE);
            findViewById(R.id.laySubData).setVisibility(View.GONE);
        }else if(counter==2){
            findViewById(R.id.layEdu1).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu2).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu3).setVisibility(View.GONE);
            findViewById(R.id.layEdu4).setVisibility(View.GONE);
            findViewById(R.id.layEdu5).setVisibility(View.GONE);
            findViewById(R.id.layAddData).setVisibility(View.VISIBLE);
            findViewById(R.id.laySubData).setVisibility(View.VISIBLE);
        }else if(counter==3){
            findViewById(R.id.layEdu1).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu2).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu3).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu4).setVisibility(View.GONE);
            findViewById(R.id.layEdu5).setVisibility(View.GONE);
            findViewById(R.id.layAddData).setVisibility(View.VISIBLE);
            findViewById(R.id.laySubData).setVisibility(View.VISIBLE);
        }else if(counter==4){
            findViewById(R.id.layEdu1).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu2).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu3).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu4).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu5).setVisibility(View.GONE);
            findViewById(R.id.layAddData).setVisibility(View.VISIBLE);
            findViewById(R.id.laySubData).setVisibility(View.VISIBLE);
        }else if (counter==5){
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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_info opens the info dialog and reports the item as handled, while any other item
        // goes to the superclass.
        switch (item.getItemId()) {
            case R.id.action_info :
                info();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The dialog is not cancellable, so back presses and outside touches leave it open and only
     * btClose dismisses it.
     */
    void info(){
        final Dialog dialog = new Dialog(ExperienceActivity.this,R.style.SheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_info_experience);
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

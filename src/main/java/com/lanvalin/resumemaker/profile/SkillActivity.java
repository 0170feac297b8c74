/*
 * Edits up to five skill rows, each a name field and a value field, of which counter rows are
 * shown. counter is read from the SharedCounterSkill preferences on create, changed by the add and
 * remove buttons (which store it at once), and turned into row visibility by chekLayout. The save
 * button writes all five rows whatever counter is, limiting each value through level, then waits
 * one second behind a dialog and finishes. The remove button empties the rows above the new count,
 * so hidden rows are saved as empty names with the default value 10.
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
import com.lanvalin.resumemaker.shared.LoadDataSkill;
import com.lanvalin.resumemaker.shared.SaveDataSkill;

public class SkillActivity extends AppCompatActivity {

    /**
     * Row n uses edtSchool n for the name, which pairs with SharedSkill n in LoadDataSkill and
     * SaveDataSkill. It uses edtMajor n for the value, which pairs with SharedValue n. The first
     * row's fields carry no number.
     */
    EditText edtSchool, edtSchool2, edtSchool3, edtSchool4, edtSchool5
           , edtMajor, edtMajor2, edtMajor3, edtMajor4, edtMajor5;
    /**
     * Number of visible rows, expected from 1 to 5. chekLayout has branches only for those values;
     * any other count leaves every row's visibility as it was.
     */
    int counter = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(getString(R.string.edit_title_skill));
        toolbar.setTitleTextColor(getResources().getColor(R.color.save));

        SharedPreferences prefs = getSharedPreferences("SharedCounterSkill", MODE_PRIVATE);
        // This is the count written by the add and remove buttons on every press. It defaults to 1,
        // the one row the layout shows, when nothing has been stored.
        counter =  prefs.getInt("SharedCounterSkill",1);

        // chekLayout finds its row containers itself, so it does not depend on the fields looked
        // up below. The stored count is applied before any text is restored.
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

        // All five rows are restored whether hidden or not, so stored text in a hidden row
        // reappears when that row is shown again.
        LoadDataSkill.SharedSkill1(this, edtSchool);
        LoadDataSkill.SharedSkill2(this, edtSchool2);
        LoadDataSkill.SharedSkill3(this, edtSchool3);
        LoadDataSkill.SharedSkill4(this, edtSchool4);
        LoadDataSkill.SharedSkill5(this, edtSchool5);

        LoadDataSkill.SharedValue1(this, edtMajor);
        LoadDataSkill.SharedValue2(this, edtMajor2);
        LoadDataSkill.SharedValue3(this, edtMajor3);
        LoadDataSkill.SharedValue4(this, edtMajor4);
        LoadDataSkill.SharedValue5(this, edtMajor5);

        findViewById(R.id.hoverImgSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Names are saved as typed for all five rows, including the rows chekLayout hides.
                SaveDataSkill.SharedSkill1(SkillActivity.this, edtSchool.getText().toString());
                SaveDataSkill.SharedSkill2(SkillActivity.this, edtSchool2.getText().toString());
                SaveDataSkill.SharedSkill3(SkillActivity.this, edtSchool3.getText().toString());
                SaveDataSkill.SharedSkill4(SkillActivity.this, edtSchool4.getText().toString());
                SaveDataSkill.SharedSkill5(SkillActivity.this, edtSchool5.getText().toString());

                // The same rule applies to each row's value. Empty saves "10", anything above 100
                // saves "100", and any other number is saved as its value. For example, "" gives
                // "10", "150" gives "100" and "75" gives "75".
                if (edtMajor.getText().toString().equals("")) {
                    SaveDataSkill.SharedValue1(SkillActivity.this, "10");
                }
                else {
                    // level never throws. For example, "+75" parses to 75 and saves "75", and "-5"
                    // parses to -5, passes the > 100 check and saves "-5".
                    int editextValue = level(edtMajor);
                    if (editextValue > 100) {
                        SaveDataSkill.SharedValue1(SkillActivity.this, "100");
                    }else {
                        SaveDataSkill.SharedValue1(SkillActivity.this, String.valueOf(editextValue));
                    }
                }
                // Rows 2 to 5 repeat row 1, each with its own field and its own SaveDataSkill
                // setter.
                if (edtMajor2.getText().toString().equals("")) {
                    SaveDataSkill.SharedValue2(SkillActivity.this, "10");
                }
                else {
                    int editextValue = level(edtMajor2);
                    if (editextValue > 100) {
                        SaveDataSkill.SharedValue2(SkillActivity.this, "100");
                    }else {
                        SaveDataSkill.SharedValue2(SkillActivity.this, String.valueOf(editextValue));
                    }
                }
                if (edtMajor3.getText().toString().equals("")) {
                    SaveDataSkill.SharedValue3(SkillActivity.this, "10");
                }
                else {
                    int editextValue = level(edtMajor3);
                    if (editextValue > 100) {
                        SaveDataSkill.SharedValue3(SkillActivity.this, "100");
                    }else {
                        SaveDataSkill.SharedValue3(SkillActivity.this, String.valueOf(editextValue));
                    }
                }
                if (edtMajor4.getText().toString().equals("")) {
                    SaveDataSkill.SharedValue4(SkillActivity.this, "10");
                }
                else {
                    int editextValue = level(edtMajor4);
                    if (editextValue > 100) {
                        SaveDataSkill.SharedValue4(SkillActivity.this, "100");
                    }else {
                        SaveDataSkill.SharedValue4(SkillActivity.this, String.valueOf(editextValue));
                    }
                }
                if (edtMajor5.getText().toString().equals("")) {
                    SaveDataSkill.SharedValue5(SkillActivity.this, "10");
                }
                else {
                    int editextValue = level(edtMajor5);
                    if (editextValue > 100) {
                        SaveDataSkill.SharedValue5(SkillActivity.this, "100");
                    }else {
                        SaveDataSkill.SharedValue5(SkillActivity.this, String.valueOf(editextValue));
                    }
                }

                // The dialog cannot be cancelled, so the screen stays covered for the second
                // before onFinish dismisses it, finishes the activity and calls Utils for an
                // interstitial with SettingsAlien.INTERVAL.
                final ProgressDialog progressDialog = new ProgressDialog(SkillActivity.this);
                progressDialog.setMessage(getString(R.string.saveddata));
                progressDialog.setCancelable(false);
                progressDialog.show();
                new CountDownTimer(1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        progressDialog.dismiss();
                        finish();
                        Utils.ShowInterstitialAds(SkillActivity.this, SettingsAlien.INTERVAL);
                    }
                }.start();
            }
        });

        findViewById(R.id.hoverImgAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // counter has no bound in this handler. When it reaches 5, chekLayout shows every
                // row and hides layAddData.
                counter++;
                chekLayout();

                // Stored on each press rather than by the save button, so the row count persists
                // even if the user leaves by the toolbar arrow.
                SaveDataSkill.SharedCounterSkill(SkillActivity.this, counter);
            }
        });
        findViewById(R.id.hoverImgSub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // chekLayout hides laySubData once the count is back to 1.
                counter--;

                chekLayout();
                // Each branch empties every row numbered above the new count. For example, going
                // from 3 to 2 empties rows 3, 4 and 5, so old text does not come back when rows
                // are added again. The emptied fields reach storage only when the save button is
                // pressed.
                if (counter == 1) {
                    edtSchool2.setText("");
                    edtMajor2.setText("");

                    edtSchool3.setText("");
                    edtMajor3.setText("");

                    edtSchool4.setText("");
                    edtMajor4.setText("");

                    edtSchool5.setText("");
                    edtMajor5.setText("");
                }
                else
                if (counter == 2) {
                    edtSchool3.setText("");
                    edtMajor3.setText("");

                    edtSchool4.setText("");
                    edtMajor4.setText("");

                    edtSchool5.setText("");
                    edtMajor5.setText("");
                }
                else
                if (counter == 3) {
                    edtSchool4.setText("");
                    edtMajor4.setText("");

                    edtSchool5.setText("");
                    edtMajor5.setText("");
                }
                else
                if (counter == 4) {
                    edtSchool5.setText("");
                    edtMajor5.setText("");
                }

                // The reduced count is stored at once but the emptied fields are not. Leaving by
                // the toolbar arrow keeps the old text stored, and onCreate restores it into the
                // hidden rows next time.
                SaveDataSkill.SharedCounterSkill(SkillActivity.this, counter);
            }
        });







    }
    /**
     * Maps counter to visibility: rows 1 to counter are VISIBLE and the rest GONE, layAddData
     * shows below 5, and laySubData shows above 1. For example, counter 3 shows layEdu1 to
     * layEdu3, hides layEdu4 and layEdu5, and shows both button containers.
     */
    private void chekLayout () {
        if (counter == 1) {
            findViewById(R.id.layEdu1).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu2).setVisibility(View.GONE);
            findViewById(R.id.layEdu3).setVisibility(View.GONE);
            findViewById(R.id.layEdu4).setVisibility(View.GONE);
            findViewById(R.id.layEdu5).setVisibility(View.GONE);
            findViewById(R.id.layAddData).setVisibility(View.VISIBLE);
            findViewById(R.id.laySubData).setVisibility(View.GONE);
        }
        else
        if (counter == 2) {
            findViewById(R.id.layEdu1).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu2).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu3).setVisibility(View.GONE);
            findViewById(R.id.layEdu4).setVisibility(View.GONE);
            findViewById(R.id.layEdu5).setVisibility(View.GONE);
            findViewById(R.id.layAddData).setVisibility(View.VISIBLE);
            findViewById(R.id.laySubData).setVisibility(View.VISIBLE);
        }
        else
        if (counter == 3) {
            findViewById(R.id.layEdu1).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu2).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu3).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu4).setVisibility(View.GONE);
            findViewById(R.id.layEdu5).setVisibility(View.GONE);
            findViewById(R.id.layAddData).setVisibility(View.VISIBLE);
            findViewById(R.id.laySubData).setVisibility(View.VISIBLE);
        }
        else
        if (counter == 4) {
            findViewById(R.id.layEdu1).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu2).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu3).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu4).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu5).setVisibility(View.GONE);
            findViewById(R.id.layAddData).setVisibility(View.VISIBLE);
            findViewById(R.id.laySubData).setVisibility(View.VISIBLE);
        }
        else
        if (counter == 5) {
            findViewById(R.id.layEdu1).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu2).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu3).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu4).setVisibility(View.VISIBLE);
            findViewById(R.id.layEdu5).setVisibility(View.VISIBLE);
            findViewById(R.id.layAddData).setVisibility(View.GONE);
            findViewById(R.id.laySubData).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The level typed in a value field. Digits too many for an int are above 100, and text that is
     * no number, such as a lone minus sign, counts as empty: 10.
     */
    private static int level(EditText value) {
        String typed = value.getText().toString();
        try {
            return Integer.parseInt(typed);
        } catch (NumberFormatException e) {
            // Only reached when parseInt fails. An all-digit string can only fail by overflowing
            // an int, as "99999999999" does, so it is given Integer.MAX_VALUE and later saved as
            // "100". Anything else, such as "1.5" or "12a", falls back to 10.
            return typed.matches("[0-9]+") ? Integer.MAX_VALUE : 10;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the inflated menu, whose action_info item opens the info dialog.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_info is handled here; every other item is passed to the superclass.
        switch (item.getItemId()) {
            case R.id.action_info:
                info();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    void info() {
        // Shows the dialog_info_education layout. setCancelable(false) stops back and outside
        // touches from closing it, so only btClose dismisses it.
        final Dialog dialog = new Dialog(this,R.style.SheetDialog);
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

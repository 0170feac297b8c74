/*
 * Edits the personal section of the profile. onCreate fills each field from LoadDataPersonal, and
 * the save button writes every field back through SaveDataPersonal, shows a non-cancelable dialog
 * for one second, then finishes. Radio selections are not read at save time. The group listeners
 * turn them into code strings kept in static fields, and those fields are what gets saved. The
 * photo goes from a gallery pick in openProfile, through onActivityResult, to CropActivity, and
 * onResume redraws it from the file whose name is stored under SharedPhoto.
 */
package com.lanvalin.resumemaker.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanvalin.resumemaker.R;
import com.lanvalin.resumemaker.configs.SettingsAlien;
import com.lanvalin.resumemaker.configs.Utils;
import com.lanvalin.resumemaker.main.MenuActivity;
import com.lanvalin.resumemaker.shared.LoadDataPersonal;
import com.lanvalin.resumemaker.shared.SaveDataPersonal;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class PersonalActivity extends AppCompatActivity {

    /**
     * Static, so these values outlive this activity and are shared by all its instances. Each
     * holds "1" or "2" once a button in its group is checked; until then it keeps its last value,
     * which is null if nothing set it in this process.
     */
    public static String sexStatus, marryStatus;
    ImageButton hoverImgProfile;
    /**
     * Set by onActivityResult just before CropActivity starts. The intent to CropActivity carries
     * no extras, so this static field is the only place the picked URI is left.
     */
    public static Uri selectedImageUri;
    /**
     * Request code that onActivityResult matches to tell the gallery result apart from any other
     * result.
     */
    int CODE_PROFILE = 100;
    private RadioGroup rgStatus, rgSex;
    EditText edtName, edtBirth, edtAddres, edtnoHP, edtBio, edtPosition,edtMail,edtnoWeb;
    private RadioButton rdFemale, rdMale, rdNoStatus ,rdYesStatus;
    CircleImageView imgPhotoProfile;

    public void openProfile(View view) {
        // ACTION_PICK on the external images collection asks the user to choose one existing
        // image. The choice comes back to onActivityResult under CODE_PROFILE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, CODE_PROFILE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);

        rgStatus = findViewById(R.id.rgStatus);
        rgSex = findViewById(R.id.rgSex);
        rdFemale = findViewById(R.id.rdFemale);
        rdMale = findViewById(R.id.rdMale);
        rdYesStatus = findViewById(R.id.rdYesStatus);
        rdNoStatus = findViewById(R.id.rdNoStatus);
        edtName = findViewById(R.id.edtName);
        edtBirth = findViewById(R.id.edtBirth);
        edtAddres = findViewById(R.id.edtAddres);
        edtnoHP = findViewById(R.id.edtnoHP);
        edtnoWeb = findViewById(R.id.edtnoWeb);
        edtMail = findViewById(R.id.edtMail);
        edtBio = findViewById(R.id.edtBio);
        edtPosition = findViewById(R.id.edtPosition);

        LoadDataPersonal.SharedPosition(this, edtPosition);

        //Load Data
        LoadDataPersonal.SharedName(this, edtName);
        LoadDataPersonal.SharedBirth(this, edtBirth);
        LoadDataPersonal.SharedAddres(this, edtAddres);
        LoadDataPersonal.SharedPhone(this, edtnoHP);
        LoadDataPersonal.SharedWeb(this, edtnoWeb);
        LoadDataPersonal.SharedEmail(this, edtMail);
        LoadDataPersonal.SharedBio(this, edtBio);

//      RadioButton
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Male is coded "1" and female "2". Any other id matches no case and leaves
                // sexStatus unchanged.
                switch (i) {
                    case R.id.rdMale:
                        sexStatus = "1";
                        break;
                    case R.id.rdFemale:
                        sexStatus = "2";
                        break;
                }
            }
        });
        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The order is the reverse of the sex group: the yes button gives "2" and the no
                // button "1". Saved codes must be read with this mapping.
                switch (i) {
                    case R.id.rdYesStatus:
                        marryStatus = "2";
                        break;
                    case R.id.rdNoStatus:
                        marryStatus = "1";
                        break;
                }
            }
        });
        // Restored after the radio listeners are attached, so the restored buttons assign
        // sexStatus and marryStatus just as a selection made on screen does.
        LoadDataPersonal.SharedSex(this, rdMale, rdFemale);
        LoadDataPersonal.SharedMarry(this, rdNoStatus, rdYesStatus);

        findViewById(R.id.hoverImgSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every text field is written exactly as typed, including empty strings; nothing
                // is checked here.
                SaveDataPersonal.SharedName(PersonalActivity.this, edtName.getText().toString());
                SaveDataPersonal.SharedBirth(PersonalActivity.this, edtBirth.getText().toString());
                SaveDataPersonal.SharedAddres(PersonalActivity.this, edtAddres.getText().toString());
                SaveDataPersonal.SharedPhone(PersonalActivity.this, edtnoHP.getText().toString());
                SaveDataPersonal.SharedWeb(PersonalActivity.this, edtnoWeb.getText().toString());
                SaveDataPersonal.SharedEmail(PersonalActivity.this, edtMail.getText().toString());
                SaveDataPersonal.SharedBio(PersonalActivity.this, edtBio.getText().toString());
                SaveDataPersonal.SharedPosition(PersonalActivity.this, edtPosition.getText().toString());
                // These save whatever the static fields hold at this moment, whether a listener
                // set them on screen or the restore in onCreate did.
                SaveDataPersonal.SharedSex(PersonalActivity.this, sexStatus);
                SaveDataPersonal.SharedMarry(PersonalActivity.this, marryStatus);

               ProgressDialog progressDialog = new ProgressDialog(PersonalActivity.this);
                progressDialog.setMessage(getString(R.string.saveddata));
                progressDialog.setCancelable(false);
                progressDialog.show();
                // A single one-second tick. onTick does nothing, and onFinish runs after about a
                // second. It dismisses the dialog before finish so the dialog is not left on a
                // closing window, then requests the interstitial with this activity as context.
                new CountDownTimer(1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        progressDialog.dismiss();
                        finish();
                        Utils.ShowInterstitialAds(PersonalActivity.this, SettingsAlien.INTERVAL);
                    }
                }.start();
            }
        });
        // profile pict
        imgPhotoProfile = findViewById(R.id.imgPhotoProfile);
        hoverImgProfile = findViewById(R.id.hoverImgProfile);
        hoverImgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProfile(view);
            }
        });

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.baseline_arrow_back_24));
        // The arrow finishes without saving, so edits not written by the save button are lost.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(getString(R.string.edit_title_profile));
        toolbar.setTitleTextColor(getResources().getColor(R.color.save));

        // NO_CACHE on both policies makes Picasso read the file again instead of reusing a cached
        // bitmap for the same path. onResume, which always follows onCreate, then loads the photo
        // again from the stored name.
        Picasso.get().load(new File(MenuActivity.dir2+"/profile.png")).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgPhotoProfile);
    }

    @Override
    public void onBackPressed() {
//      Disable Button Back
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns RESULT_CANCELED, and other request codes belong to other
        // launches, so both checks are needed before using data.
        if (requestCode == CODE_PROFILE && resultCode == RESULT_OK) {
            if(data != null){
                selectedImageUri = data.getData();
                Intent intent = new Intent(this, CropActivity.class);
                startActivity(intent);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The file name is read from key SharedPhoto in the SharedPhoto preferences and joined
        // onto MenuActivity.dir2. This runs on every return, including the return from
        // CropActivity, so the view shows a newly written image.
        SharedPreferences sharedPreferences = getSharedPreferences("SharedPhoto", MODE_PRIVATE);
        String path = sharedPreferences.getString("SharedPhoto", "");
        Picasso.get().load(new File(MenuActivity.dir2+"/"+path)).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgPhotoProfile);
    }
}

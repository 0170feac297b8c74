/*
 * Shows one resume layout filled from stored resume data and exports it as a PNG image or, through
 * the PdfGenerator library, as a PDF. onCreate binds the views, hands each one to a LoadData
 * helper, shows or hides the first three school, experience and skill rows depending on whether
 * their text is empty, loads the profile photo with Picasso, picks a random file number and wires
 * two export buttons. Both exports capture the layScreen view after timed waits behind a
 * non-cancelable progress dialog, and both use the acak number in their file names. The PNG path
 * writes under MenuActivity.dir2 and opens the image through a FileProvider content URI; the PDF
 * path writes under MenuActivity.dir, lets the library open the result, and on success also writes
 * a PNG of the same view there.
 */
package com.lanvalin.resumemaker.template;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.gkemon.XMLtoPDF.PdfGenerator;
import com.gkemon.XMLtoPDF.PdfGeneratorListener;
import com.gkemon.XMLtoPDF.model.FailureResponse;
import com.gkemon.XMLtoPDF.model.SuccessResponse;
import com.lanvalin.resumemaker.R;
import com.lanvalin.resumemaker.main.MenuActivity;
import com.lanvalin.resumemaker.shared.LoadDataEducation;
import com.lanvalin.resumemaker.shared.LoadDataExperience;
import com.lanvalin.resumemaker.shared.LoadDataLangHoby;
import com.lanvalin.resumemaker.shared.LoadDataPersonal;
import com.lanvalin.resumemaker.shared.LoadDataSkill;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class Template9 extends AppCompatActivity {

    /**
     * Clickable layouts that act as the two export buttons; their listeners are set at the end of
     * onCreate.
     */
    RelativeLayout btnXMLtoPDF,btnXMLtoPNG;
    /**
     * Text views that the LoadData helpers fill in onCreate; several are later read back to decide
     * which rows stay visible.
     */
    TextView txtViewaddres, txtViewEmail, txtViewTelephon,
            txtTitleExperience1, txtTitleExperience2, txtTitleExperience3, txtTitleExperience4, txtTitleExperience5,
            txtTitlePosition1, txtTitlePosition2, txtTitlePosition3, txtTitlePosition4, txtTitlePosition5,
            txtDescription, txtCurrentJob, txtName, txtTitleDate, txtTitleSex, txtTitleStatus, txtTitleAdres, txtTitleschool,
            txtTitledegree, txtTitledegree2, txtTitledegree3, txtTitleSkill, txtTitleSkill2, txtTitleSkill3, txtHoby2, txtlanguage,txtTitleschool2,
            txtTitleschool3,txtTitleschool4,txtTitleschool5,txtTitledegree4,txtTitledegree5,txtTitleSkill4,txtTitleSkill5;

    /**
     * Progress bars and rating bars for the five skill rows; the same SharedValueN helper feeds
     * bar N of each kind, so both widgets in a row show one stored level.
     */
    ProgressBar progressBar, progressBar2, progressBar3,progressBar4,progressBar5;
    RatingBar rateSkill1, rateSkill2, rateSkill3,rateSkill4,rateSkill5;
    /**
     * Root of the captured area: convertXmlToPng reads its drawing cache and convertXmlToPdf
     * passes its id to PdfGenerator.
     */
    RelativeLayout layScreen;
    ImageView imgProfile;

    /**
     * Request code passed with the storage permission request.
     */
    static final int REQUEST = 1232;

    /**
     * Random number from 0 to 999, fixed for the life of this activity instance, so repeated
     * exports from one screen reuse the same name; for example 42 gives resume42.png and the PDF
     * base name resume42.
     */
    int acak;


    /**
     * Every findViewById call must come after setContentView, and the fill calls must come before
     * the emptiness checks, because those checks read the text the helpers have just set.
     */
    @SuppressLint("WrongViewCast")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume10);

        txtTitleExperience1 = findViewById(R.id.txtTitleExperience1);
        txtTitleExperience2 = findViewById(R.id.txtTitleExperience2);
        txtTitleExperience3 = findViewById(R.id.txtTitleExperience3);
        txtTitleExperience4 = findViewById(R.id.txtTitleExperience4);
        txtTitleExperience5 = findViewById(R.id.txtTitleExperience5);


        txtTitlePosition1 = findViewById(R.id.txtTitlePosition1);
        txtTitlePosition2 = findViewById(R.id.txtTitlePosition2);
        txtTitlePosition3 = findViewById(R.id.txtTitlePosition3);
        txtTitlePosition4 = findViewById(R.id.txtTitlePosition4);
        txtTitlePosition5 = findViewById(R.id.txtTitlePosition5);


        txtDescription = findViewById(R.id.txtDescription);
        txtCurrentJob = findViewById(R.id.txtCurrentJob);
        txtName = findViewById(R.id.txtName);

        txtViewaddres = findViewById(R.id.txtViewaddres);
        txtViewEmail = findViewById(R.id.txtViewEmail);
        txtViewTelephon = findViewById(R.id.txtViewTelephon);

        txtTitleDate = findViewById(R.id.txtTitleDate);
        txtTitleSex = findViewById(R.id.txtTitleSex);
        txtTitleStatus = findViewById(R.id.txtTitleStatus);
        txtTitleAdres = findViewById(R.id.txtTitleAdres);

        txtTitleschool = findViewById(R.id.txtTitleschool);
        txtTitleschool2 = findViewById(R.id.txtTitleschool2);
        txtTitleschool3 = findViewById(R.id.txtTitleschool3);
        txtTitleschool4 = findViewById(R.id.txtTitleschool4);
        txtTitleschool5 = findViewById(R.id.txtTitleschool5);

        txtlanguage = findViewById(R.id.txtlanguage);
        // Field name and view id differ: txtHoby2 is bound to txtHobyView.
        txtHoby2 = findViewById(R.id.txtHobyView);

        txtTitledegree = findViewById(R.id.txtTitledegree);
        txtTitledegree2 = findViewById(R.id.txtTitledegree2);
        txtTitledegree3 = findViewById(R.id.txtTitledegree3);
        txtTitledegree4 = findViewById(R.id.txtTitledegree4);
        txtTitledegree5 = findViewById(R.id.txtTitledegree5);

        txtTitleSkill = findViewById(R.id.txtTitleSkill);
        txtTitleSkill2 = findViewById(R.id.txtTitleSkill2);
        txtTitleSkill3 = findViewById(R.id.txtTitleSkill3);
        txtTitleSkill4 = findViewById(R.id.txtTitleSkill4);
        txtTitleSkill5 = findViewById(R.id.txtTitleSkill5);

        progressBar = findViewById(R.id.progressBar);
        progressBar2 = findViewById(R.id.progressBar2);
        progressBar3 = findViewById(R.id.progressBar3);
        progressBar4 = findViewById(R.id.progressBar4);
        progressBar5 = findViewById(R.id.progressBar5);

        rateSkill1 = findViewById(R.id.rateSkill1);
        rateSkill2 = findViewById(R.id.rateSkill2);
        rateSkill3 = findViewById(R.id.rateSkill3);
        rateSkill4 = findViewById(R.id.rateSkill4);
        rateSkill5 = findViewById(R.id.rateSkill5);

        // Each SharedValueN is called once with a RatingBar here and once with a ProgressBar
        // below, so both widgets in a skill row show the same stored level.
        LoadDataSkill.SharedValue1(this, rateSkill1);
        LoadDataSkill.SharedValue2(this, rateSkill2);
        LoadDataSkill.SharedValue3(this, rateSkill3);
        LoadDataSkill.SharedValue4(this, rateSkill4);
        LoadDataSkill.SharedValue5(this, rateSkill5);

        LoadDataSkill.SharedValue1(this, progressBar);
        LoadDataSkill.SharedValue2(this, progressBar2);
        LoadDataSkill.SharedValue3(this, progressBar3);
        LoadDataSkill.SharedValue4(this, progressBar4);
        LoadDataSkill.SharedValue5(this, progressBar5);

        // Skill, experience, education, personal and language/hobby helpers each receive this
        // activity and the one view they fill.
        LoadDataSkill.SharedSkill1(this, txtTitleSkill);
        LoadDataSkill.SharedSkill2(this, txtTitleSkill2);
        LoadDataSkill.SharedSkill3(this, txtTitleSkill3);
        LoadDataSkill.SharedSkill4(this, txtTitleSkill4);
        LoadDataSkill.SharedSkill5(this, txtTitleSkill5);

        LoadDataExperience.SharedExperience1(this, txtTitleExperience1);
        LoadDataExperience.SharedExperience2(this, txtTitleExperience2);
        LoadDataExperience.SharedExperience3(this, txtTitleExperience3);
        LoadDataExperience.SharedExperience4(this, txtTitleExperience4);
        LoadDataExperience.SharedExperience5(this, txtTitleExperience5);

        LoadDataExperience.SharedPosition1(this, txtTitlePosition1);
        LoadDataExperience.SharedPosition2(this, txtTitlePosition2);
        LoadDataExperience.SharedPosition3(this, txtTitlePosition3);
        LoadDataExperience.SharedPosition4(this, txtTitlePosition4);
        LoadDataExperience.SharedPosition5(this, txtTitlePosition5);

        LoadDataEducation.SharedMajor1(this, txtTitledegree);
        LoadDataEducation.SharedMajor2(this, txtTitledegree2);
        LoadDataEducation.SharedMajor3(this, txtTitledegree3);
        LoadDataEducation.SharedMajor4(this, txtTitledegree4);
        LoadDataEducation.SharedMajor5(this, txtTitledegree5);

        LoadDataEducation.SharedEdu1(this, txtTitleschool);
        LoadDataEducation.SharedEdu2(this, txtTitleschool2);
        LoadDataEducation.SharedEdu3(this, txtTitleschool3);
        LoadDataEducation.SharedEdu4(this, txtTitleschool4);
        LoadDataEducation.SharedEdu5(this, txtTitleschool5);

        LoadDataPersonal.SharedBirth(this, txtTitleDate);
        LoadDataPersonal.SharedSex(this, txtTitleSex);
        LoadDataPersonal.SharedMarry(this, txtTitleStatus);

        LoadDataPersonal.SharedAddres(this, txtTitleAdres);
        LoadDataPersonal.SharedBio(this, txtDescription);
        LoadDataPersonal.SharedPosition(this, txtCurrentJob);
        LoadDataPersonal.SharedName(this, txtName);

        LoadDataPersonal.SharedWeb(this, txtViewaddres);
        LoadDataPersonal.SharedEmail(this, txtViewEmail);
        LoadDataPersonal.SharedPhone(this, txtViewTelephon);

        LoadDataLangHoby.SharedLang(this, txtlanguage);
        LoadDataLangHoby.SharedHoby(this, txtHoby2);


        // Only rows 1 to 3 of schools, experiences and skills are toggled; rows 4 and 5 keep
        // whatever visibility the layout gives them. A row is hidden only when its text is exactly
        // empty, so a single space keeps it shown.
        if (txtTitleschool.getText().toString().equals("")) {
            findViewById(R.id.laySchool1).setVisibility(View.GONE);
        } else {
            findViewById(R.id.laySchool1).setVisibility(View.VISIBLE);
        }
        if (txtTitleschool2.getText().toString().equals("")) {
            findViewById(R.id.laySchool2).setVisibility(View.GONE);
        } else {
            findViewById(R.id.laySchool2).setVisibility(View.VISIBLE);
        }
        if (txtTitleschool3.getText().toString().equals("")) {
            findViewById(R.id.laySchool3).setVisibility(View.GONE);
        } else {
            findViewById(R.id.laySchool3).setVisibility(View.VISIBLE);
        }

        if (txtTitleExperience1.getText().toString().equals("")) {
            findViewById(R.id.layExperien1).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layExperien1).setVisibility(View.VISIBLE);
        }
        if (txtTitleExperience2.getText().toString().equals("")) {
            findViewById(R.id.layExperien2).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layExperien2).setVisibility(View.VISIBLE);
        }
        if (txtTitleExperience3.getText().toString().equals("")) {
            findViewById(R.id.layExperien3).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layExperien3).setVisibility(View.VISIBLE);
        }

        if (txtTitleSkill.getText().toString().equals("")) {
            findViewById(R.id.laySkill1).setVisibility(View.GONE);
        } else {
            findViewById(R.id.laySkill1).setVisibility(View.VISIBLE);
        }
        if (txtTitleSkill2.getText().toString().equals("")) {
            findViewById(R.id.laySkill2).setVisibility(View.GONE);
        } else {
            findViewById(R.id.laySkill2).setVisibility(View.VISIBLE);
        }
        if (txtTitleSkill3.getText().toString().equals("")) {
            findViewById(R.id.laySkill3).setVisibility(View.GONE);
        } else {
            findViewById(R.id.laySkill3).setVisibility(View.VISIBLE);
        }

        imgProfile = findViewById(R.id.imgProfile);
        // The profile photo is stored as a file name under the "SharedPhoto" key of the
        // "SharedPhoto" preferences and resolved against MenuActivity.dir2.
        SharedPreferences prefs = getSharedPreferences("SharedPhoto", Context.MODE_PRIVATE);
        final String photoData = prefs.getString("SharedPhoto", "");
        // NO_CACHE on both policies makes Picasso read the file again instead of reusing a cached
        // bitmap, so a replaced photo under the same name shows up.
        Picasso.get()
                .load(new File(MenuActivity.dir2 + "/" + photoData))
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(imgProfile);

        layScreen = findViewById(R.id.layScreen);

        // The random number is drawn once here, so PNG and PDF exports from the same screen share
        // it.
        Random rand = new Random();

        acak = rand.nextInt(1000);

        // Requests the storage permission without waiting for the answer; the buttons are wired
        // below whatever the user chooses.
        askPermissions();

        btnXMLtoPDF = findViewById(R.id.layxmlpdf);
        btnXMLtoPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                convertXmlToPdf();
            }
        });
        btnXMLtoPNG = findViewById(R.id.layxmlpng);
        btnXMLtoPNG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                convertXmlToPng();
            }
        });
    }

    /**
     * The request is asynchronous: requestPermissions returns at once and the user's choice
     * arrives later through the activity's permission callback.
     */
    @SuppressLint("NewApi")
    private void askPermissions() {
        // Request storage write permission if it has not been granted yet
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST);
        }
    }


    /**
     * Waits one second, captures layScreen as a bitmap, writes it as resume<acak>.png under
     * MenuActivity.dir2, then after two more seconds dismisses the dialog and opens the file in an
     * image viewer.
     */
    public void convertXmlToPng() {

        final ProgressDialog progressDialog = new ProgressDialog(this);

        progressDialog.setMessage(getString(R.string.savedpng));
        // The dialog cannot be dismissed by the user, so it stays until one of the dismiss calls
        // below runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // A 1000 ms timer with a 1000 ms interval only delays the work: onTick does nothing and
        // the capture runs in onFinish on the main thread, after the dialog has had time to
        // appear.
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            @SuppressLint("SuspiciousIndentation")
            public void onFinish() {
                // The drawing cache is filled from the view's current drawing; if it cannot be
                // built, getDrawingCache returns null and the compress call below throws, which
                // the catch turns into a log entry and a failure toast.
                layScreen.setDrawingCacheEnabled(true);

                Bitmap bitmap = layScreen.getDrawingCache();

                // Wrapping the path in a File and back to a String does not change it; the PNG
                // ends up directly in MenuActivity.dir2.
                String root = String.valueOf(new File(MenuActivity.dir2 + "/"));

                String fileName = "resume" + acak + ".png";

                File fileSaved = new File(root, fileName);

                String path = fileSaved.getAbsolutePath();
                Log.i("Path of saved image.", path);
                System.err.print("Path of saved image." + path);
                try (FileOutputStream out = new FileOutputStream(fileSaved)) {

                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();



                    // The second delay keeps the dialog on screen with the new message for two
                    // seconds before the viewer is launched.
                    progressDialog.setMessage(getString(R.string.open2));
                    new CountDownTimer(2000, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }
                        public void onFinish() {
                            progressDialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Turns the file into a FileProvider content URI and sets data, type
                            // and grant flags on the intent before it is started.
                            getPNGIntent(fileSaved, intent);
                            startActivity(intent);
                        }
                    }.start();

                } catch (Exception e) {
                    // Any write failure, including a null bitmap, dismisses the dialog so the
                    // non-cancelable dialog does not stay on screen.
                    Log.e("Template9", "cannot write " + path, e);
                    progressDialog.dismiss();
                    Toast.makeText(Template9.this, R.string.savefailed, Toast.LENGTH_LONG).show();
                }

            }
        }.start();
    }


    /**
     * Shows the dialog for two seconds with one message and two more with another, then dismisses
     * it and hands layScreen to PdfGenerator, which builds and opens the file named resume<acak>
     * under MenuActivity.dir.
     */
    public void convertXmlToPdf() {
        final ProgressDialog progressDialog = new ProgressDialog(this);

        progressDialog.setMessage(getString(R.string.saved));
        progressDialog.show();
        // Made non-cancelable only after show(); the timers below rely on the dialog staying up
        // until the inner onFinish dismisses it.
        progressDialog.setCancelable(false);

        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                progressDialog.setMessage(getString(R.string.open));
                new CountDownTimer(2000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        progressDialog.dismiss();

                        // The builder needs the activity both as context and as the host used to
                        // look up R.id.layScreen; ActionAfterPDFGeneration.OPEN makes the library
                        // open the finished file itself.
                        PdfGenerator.getBuilder()
                                .setContext(Template9.this)
                                .fromViewIDSource()
                                .fromViewID(Template9.this, R.id.layScreen)
                                .setFileName("resume" + acak)
                                .setFolderNameOrPath(MenuActivity.dir + "/")
                                .actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.OPEN)
                                .build(new PdfGeneratorListener() {
                                    // Failure and log callbacks only forward to the library's
                                    // default handlers.
                                    @Override
                                    public void onFailure(FailureResponse failureResponse) {
                                        super.onFailure(failureResponse);
                                    }

                                    @Override
                                    public void showLog(String log) {
                                        super.showLog(log);
                                    }

                                    @Override
                                    public void onStartPDFGeneration() {
                                    }

                                    @Override
                                    public void onFinishPDFGeneration() {

                                    }

                                    @SuppressLint("SuspiciousIndentation")
                                    @Override
                                    public void onSuccess(SuccessResponse response) {
                                        // On success a PNG of the same view is also written, this
                                        // time under MenuActivity.dir rather than dir2, with the
                                        // same resume<acak>.png name as the PNG export.
                                        layScreen.setDrawingCacheEnabled(true);



                                        Bitmap bitmap = layScreen.getDrawingCache();

                                        String root = String.valueOf(new File(MenuActivity.dir + "/"));

                                        String fileName = "resume" + acak + ".png";

                                        File fileSaved = new File(root, fileName);

                                        String path = fileSaved.getAbsolutePath();
                                        Log.i("Path of saved image.", path);
                                        System.err.print("Path of saved image." + path);
                                        // Errors while writing this extra PNG are caught and
                                        // ignored, so super.onSuccess still runs and the PDF flow
                                        // is not interrupted.
                                        try (FileOutputStream out = new FileOutputStream(fileSaved)) {

                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                            out.flush();
                                            out.close();
                                        } catch (Exception e) {
                                        }
                                        super.onSuccess(response);
                                    }
                                });
                    }
                }.start();
            }
        }.start();
    }



    /**
     * Converts the file to a FileProvider content URI and delegates to the Uri overload, which
     * fills the intent for a PDF.
     */
    private void getPDFIntent(File outputFileUri, Intent intent) {
        Uri path = getUriForFile(outputFileUri);
        getPDFIntent(path, intent);
    }


    /**
     * Same conversion as the PDF variant, but the Uri overload sets an image MIME type.
     */
    private void getPNGIntent(File outputFileUri, Intent intent) {
        Uri path = getUriForFile(outputFileUri);
        getPNGIntent(path, intent);
    }
    /**
     * On API 26 and above the URI is also put in EXTRA_INITIAL_URI. setDataAndType is used because
     * calling setData and setType separately would let each clear the other. The grant flags let
     * the app that receives the intent open the content URI.
     */
    private void getPDFIntent(Uri outputFileUri, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26)
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, outputFileUri);
        intent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
        intent.setDataAndType(outputFileUri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    private void getPNGIntent(Uri outputFileUri, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26)
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, outputFileUri);
        intent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
        intent.setDataAndType(outputFileUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * The authority is the package name plus ".xmlToPdf.provider"; FileProvider throws
     * IllegalArgumentException when no provider with that authority is declared or when the file
     * lies outside the paths it is configured to share.
     */
    private Uri getUriForFile(File file) {
        return FileProvider.getUriForFile(this, this.getPackageName() + ".xmlToPdf.provider", file);
    }
}

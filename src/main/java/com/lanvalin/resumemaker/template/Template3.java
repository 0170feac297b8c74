/*
 * Shows a resume layout filled from values saved earlier by the LoadData helpers, and lets the
 * user export that layout as a PNG image or a PDF. onCreate binds every view, has each helper
 * write its stored value into a view, then hides every school, experience or skill row whose title
 * came out empty and loads the profile photo from MenuActivity.dir2. Both export buttons capture
 * the same root view, layScreen, and name their output "resume" plus the random number acak, which
 * is drawn once per activity creation. The PNG path writes into MenuActivity.dir2 and opens the
 * image through a FileProvider content URI, while the PDF path hands the view to PdfGenerator,
 * which writes into MenuActivity.dir and opens the result. Progress dialogs and chained
 * CountDownTimers sequence both exports on the main thread.
 */
package com.lanvalin.resumemaker.template;

import android.Manifest;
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

/**
 * Every view field is assigned once in onCreate and read later by the click handlers, so the
 * export methods depend on onCreate having completed.
 */
public class Template3 extends AppCompatActivity {
    /**
     * The visibility checks in onCreate read these views right after the loaders have filled them,
     * so a title that stays empty hides its whole row.
     */
    TextView txtTitleExperience1,txtTitleExperience2,txtTitleExperience3,txtTitleExperience4,txtTitleExperience5,
            txtTitlePosition1,txtTitlePosition2,txtTitlePosition3,txtTitlePosition4,txtTitlePosition5,
            txtDescription,txtCurrentJob,
            txtName,txtViewaddres,txtViewEmail,txtViewTelephon,
            txtTitleDate,txtTitleSex,txtTitleStatus,txtTitleAdres,
            txtTitleschool,txtTitleschool2,txtTitleschool3,txtTitleschool4,txtTitleschool5,
            txtlanguage,txtHoby2,
            txtTitledegree,txtTitledegree2,txtTitledegree3,txtTitledegree4,txtTitledegree5,
            txtTitleSkill,txtTitleSkill2,txtTitleSkill3,txtTitleSkill4,txtTitleSkill5;

    /**
     * Skill slot n drives both progressBar n and rateSkill n, so the bar and the stars always show
     * the same stored level.
     */
    ProgressBar progressBar,progressBar2,progressBar3,progressBar4,progressBar5;
    RatingBar rateSkill1,rateSkill2,rateSkill3,rateSkill4,rateSkill5;

    /**
     * Plain RelativeLayouts act as the export buttons through their click listeners.
     */
    RelativeLayout btnXMLtoPDF, btnXMLtoPNG;
    ImageView imgProfile;
    /**
     * Root of the printable resume; the PNG capture and the PDF generator both use this view.
     */
    RelativeLayout layScreen;
    /**
     * Random value in the range 0 to 999 used in every output file name. For example, acak = 42
     * gives resume42.png for the PNG and "resume42" as the PDF name, so repeated exports in one
     * session reuse the same names.
     */
    int acak;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those calls return
        // null.
        setContentView(R.layout.activity_resume3);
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
        txtViewaddres=findViewById(R.id.txtViewaddres);
        txtViewEmail=findViewById(R.id.txtViewEmail);
        txtViewTelephon=findViewById(R.id.txtViewTelephon);
        txtTitleDate = findViewById(R.id.txtTitleDate);
        txtTitleSex = findViewById(R.id.txtTitleSex);
        txtTitleStatus = findViewById(R.id.txtTitleStatus);
        txtTitleAdres = findViewById(R.id.txtTitleAdres);
        txtTitleschool=findViewById(R.id.txtTitleschool);
        txtTitleschool2=findViewById(R.id.txtTitleschool2);
        txtTitleschool3=findViewById(R.id.txtTitleschool3);
        txtTitleschool4=findViewById(R.id.txtTitleschool4);
        txtTitleschool5=findViewById(R.id.txtTitleschool5);
        txtlanguage = findViewById(R.id.txtlanguage);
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

        // The same slot index goes to a rating bar here and to a progress bar in the next block,
        // so SharedValueN is read twice for each skill.
        LoadDataSkill.SharedValue1(this,rateSkill1);
        LoadDataSkill.SharedValue2(this,rateSkill2);
        LoadDataSkill.SharedValue3(this,rateSkill3);
        LoadDataSkill.SharedValue4(this,rateSkill4);
        LoadDataSkill.SharedValue5(this,rateSkill5);

        LoadDataSkill.SharedValue1(this,progressBar);
        LoadDataSkill.SharedValue2(this,progressBar2);
        LoadDataSkill.SharedValue3(this,progressBar3);
        LoadDataSkill.SharedValue4(this,progressBar4);
        LoadDataSkill.SharedValue5(this,progressBar5);

        // Skill titles are loaded here; the laySkill visibility checks further down depend on
        // them.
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

        // Personal details fill both the detail block and the contact header.
        LoadDataPersonal.SharedBirth(this,txtTitleDate);
        LoadDataPersonal.SharedSex(this,txtTitleSex);
        LoadDataPersonal.SharedMarry(this,txtTitleStatus);
        LoadDataPersonal.SharedAddres(this,txtTitleAdres);
        LoadDataPersonal.SharedBio(this,txtDescription);
        LoadDataPersonal.SharedPosition(this,txtCurrentJob);
        LoadDataPersonal.SharedName(this,txtName);
        // The stored address is written into two views, txtTitleAdres above and txtViewaddres in
        // the contact header.
        LoadDataPersonal.SharedAddres(this,txtViewaddres);
        LoadDataPersonal.SharedEmail(this,txtViewEmail);
        LoadDataPersonal.SharedPhone(this,txtViewTelephon);

        LoadDataLangHoby.SharedLang(this,txtlanguage);
        LoadDataLangHoby.SharedHoby(this,txtHoby2);


        // A school row is shown only when its title is not exactly the empty string. A title
        // containing only spaces keeps the row visible, and both branches set the visibility
        // explicitly.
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
        if (txtTitleschool4.getText().toString().equals("")) {
            findViewById(R.id.laySchool4).setVisibility(View.GONE);
        } else {
            findViewById(R.id.laySchool4).setVisibility(View.VISIBLE);
        }
        if (txtTitleschool5.getText().toString().equals("")) {
            findViewById(R.id.laySchool5).setVisibility(View.GONE);
        } else {
            findViewById(R.id.laySchool5).setVisibility(View.VISIBLE);
        }


        // Experience rows follow the same rule, keyed on the company title rather than the
        // position.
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
        if (txtTitleExperience4.getText().toString().equals("")) {
            findViewById(R.id.layExperien4).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layExperien4).setVisibility(View.VISIBLE);
        }
        if (txtTitleExperience5.getText().toString().equals("")) {
            findViewById(R.id.layExperien5).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layExperien5).setVisibility(View.VISIBLE);
        }


        // Skill rows are hidden when the skill name is empty, which also hides their progress bar
        // and rating bar.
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
        if (txtTitleSkill4.getText().toString().equals("")) {
            findViewById(R.id.laySkill4).setVisibility(View.GONE);
        } else {
            findViewById(R.id.laySkill4).setVisibility(View.VISIBLE);
        }
        if (txtTitleSkill5.getText().toString().equals("")) {
            findViewById(R.id.laySkill5).setVisibility(View.GONE);
        } else {
            findViewById(R.id.laySkill5).setVisibility(View.VISIBLE);
        }

        imgProfile = findViewById(R.id.imgProfile);
        // The photo's file name is stored under the key "SharedPhoto" in preferences of the same
        // name and resolved against MenuActivity.dir2.
        SharedPreferences prefs = getSharedPreferences("SharedPhoto", Context.MODE_PRIVATE);
        String photoData = prefs.getString("SharedPhoto", "");
        // Picasso's disk and memory caches are both skipped, so a photo replaced under the same
        // file name is read again from disk.
        Picasso.get().load(new File(MenuActivity.dir2 + "/" + photoData)).networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE).into(imgProfile);

        layScreen = findViewById(R.id.layScreen);


        // acak is picked once here, so the PNG and PDF exports made during this screen share one
        // base name.
        Random randomGenerator = new Random();
        acak = randomGenerator.nextInt(1000);


        // Write access is requested while the screen opens, before either export can run; the
        // click handlers do not wait for the user's answer.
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
     * Request code identifying this permission request in the permission result callback.
     */
    static final int REQUEST = 1232;
    /**
     * The permission dialog is only requested when write access has not already been granted.
     */
    private void askPermissions(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST);
    }

    /**
     * Shows a non-cancellable dialog and waits about one second. It then renders layScreen to a
     * bitmap and writes it as resume<acak>.png in MenuActivity.dir2, switches the dialog message
     * and waits two more seconds. Finally it dismisses the dialog and opens the image in a viewer.
     */
    public void convertXmlToPng() {
        // The dialog cannot be cancelled and is dismissed after the write, or when it fails.
        final ProgressDialog progressDialog = new ProgressDialog(Template3.this);
        progressDialog.setMessage(getString(R.string.savedpng));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Only onFinish matters here, so the one-second interval gives a single delay. The timer
        // delivers its callbacks on the main thread that started it, which lets onFinish touch
        // views.
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            public void onFinish() {
                // With the drawing cache enabled, getDrawingCache builds a bitmap of what
                // layScreen currently draws, including rows hidden in onCreate, since GONE views
                // take no space.
                layScreen.setDrawingCacheEnabled(true);

                Bitmap bitmap = layScreen.getDrawingCache();

                File folder = new File(MenuActivity.dir2 + "/");
                // For example, acak = 7 gives resume7.png inside MenuActivity.dir2.
                final String fileName = "resume" + acak + ".png";
                final File fileSaved = new File(folder, fileName);
                String imagePath = fileSaved.getAbsolutePath();

                // The target path is logged to logcat and to standard error.
                Log.i("Path of saved image.", imagePath);
                System.err.print("Path of saved image." + imagePath);

                // If any step in this block throws, the dialog is dismissed, a message is shown
                // instead and no viewer is opened.
                try (FileOutputStream mFileOutStream = new FileOutputStream(fileSaved)) {
                    // PNG is lossless, so the quality argument 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, mFileOutStream);

                    mFileOutStream.flush();
                    mFileOutStream.close();

                    progressDialog.setMessage(getString(R.string.open2));
                    // After a successful write the dialog stays up for about two more seconds with
                    // the "open" message before the viewer starts.
                    new CountDownTimer(2000, 1000) {
                        @Override
                        public void onTick(long l) {

                        }

                        public void onFinish() {
                            progressDialog.dismiss();
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                           getPNGIntent(fileSaved,viewIntent);
                            startActivity(viewIntent);
                        }
                    }.start();
                } catch (Exception e) {
                    Log.e("Template3", "cannot write " + imagePath, e);
                    progressDialog.dismiss();
                    Toast.makeText(Template3.this, R.string.savefailed, Toast.LENGTH_LONG).show();
                }
            }

        }.start();
    }

    /**
     * Shows a dialog, waits about two seconds, changes the message and waits about two more
     * seconds. It then dismisses the dialog and asks PdfGenerator to render layScreen into
     * MenuActivity.dir as resume<acak> and open it afterwards. On success the listener also saves
     * a PNG snapshot of the same layout next to the PDF.
     */
    public void convertXmlToPdf() {
        final ProgressDialog progressDialog = new ProgressDialog(Template3.this);
        progressDialog.setMessage(getString(R.string.saved));
        progressDialog.show();
        progressDialog.setCancelable(false);
        // Two chained two-second timers give about four seconds between the click and the start of
        // PDF generation.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                progressDialog.setMessage(getString(R.string.open));
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    public void onFinish() {
                        progressDialog.dismiss();
                        // The view is located by id within this activity, and PdfGenerator writes
                        // the file and, through the OPEN action, opens it itself, so no intent is
                        // built here.
                        PdfGenerator.getBuilder()
                                .setContext(Template3.this)
                                .fromViewIDSource()
                                .fromViewID(
                                        Template3.this,
                                        R.id.layScreen)
                                .setFileName("resume" + acak)
                                .setFolderNameOrPath(MenuActivity.dir + "/")
                                .actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.OPEN)
                                .build(new PdfGeneratorListener() {
                                    @Override
                                    public void onFailure(FailureResponse failureResponse) {
                                        // Failures go to the listener's default handling only; no
                                        // dialog or message is shown here.
                                        super.onFailure(failureResponse);
                                    }

                                    @Override
                                    public void showLog(String log) {
                                        // Log lines from the generator are passed to the default
                                        // handler unchanged.
                                        super.showLog(log);
                                    }

                                    @Override
                                    public void onStartPDFGeneration() {
                                    /*When PDF generation begins to start*/
                                    }

                                    @Override
                                    public void onFinishPDFGeneration() {
                                        /*When PDF generation is finished*/
                                    }

                                    @Override
                                    public void onSuccess(SuccessResponse response) {
                                        // After the PDF is written, the same layout is captured
                                        // again and saved as a PNG in MenuActivity.dir, the PDF
                                        // folder. The PNG button writes to MenuActivity.dir2
                                        // instead.
                                        layScreen.setDrawingCacheEnabled(true);

                                        Bitmap bitmap = layScreen.getDrawingCache();

                                        File folder = new File(MenuActivity.dir + "/");
                                        final String fileName = "resume" + acak + ".png";
                                        final File fileSaved = new File(folder, fileName);
                                        String imagePath = fileSaved.getAbsolutePath();

                                        Log.i("Path of saved image.", imagePath);
                                        System.err.print("Path of saved image." + imagePath);

                                        // Any exception from this write is caught here, so the
                                        // default onSuccess below still runs whether or not the
                                        // PNG was saved.
                                        try (FileOutputStream mFileOutStream = new FileOutputStream(fileSaved)) {
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, mFileOutStream);

                                            mFileOutStream.flush();
                                            mFileOutStream.close();

                                        } catch (Exception e) {
                                        }
                                        // The success response is forwarded to the listener's
                                        // default handling.
                                        super.onSuccess(response);
                                    }
                                });
                    }
                }.start();
            }
        }.start();

    }
    /**
     * Converts the file to a FileProvider content URI, then fills the intent through the Uri
     * overload.
     */
    private void getPDFIntent(File file, Intent intent) {
        Uri path = getUriForFile(file);
        getPDFIntent(path, intent);
    }

    /**
     * Converts the file to a content URI and delegates to the Uri overload, which sets the image
     * type.
     */
    private void getPNGIntent(File file, Intent intent) {
        Uri path = getUriForFile(file);
        getPNGIntent(path, intent);
    }

    /**
     * On API 26 and later the URI is also set as EXTRA_INITIAL_URI. The URI is passed both as
     * EXTRA_STREAM and as the intent data typed application/pdf. Both grant flags let the
     * receiving app read and write through the content URI.
     */
    private void getPDFIntent(Uri path, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, path);
        }
        intent.putExtra(Intent.EXTRA_STREAM, path);
        intent.setDataAndType(path, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
    private void getPNGIntent(Uri path, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, path);
        }
        intent.putExtra(Intent.EXTRA_STREAM, path);
        intent.setDataAndType(path, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * The authority is the package name plus ".xmlToPdf.provider". FileProvider throws
     * IllegalArgumentException when no provider with that authority is registered for this app, or
     * when the file lies outside the paths that provider exposes.
     */
    private Uri getUriForFile(File file) {
        return FileProvider.getUriForFile(this, getPackageName() + ".xmlToPdf.provider", file);
    }
}

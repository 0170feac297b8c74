/*
 * Fills a resume layout with values saved by the shared loader classes, hides empty sections,
 * shows a stored profile photo, and exports the rendered layout as a PNG or a PDF. onCreate binds
 * every view first, then lets the LoadData helpers fill them, and only then decides which section
 * blocks to show, because those checks read the text the helpers just set. Both export buttons
 * work behind a non-cancelable progress dialog and wait on CountDownTimers before touching the
 * view. The PNG export writes the drawing cache of layScreen under MenuActivity.dir2 and opens it
 * through a FileProvider URI. The PDF export hands the same view to PdfGenerator under
 * MenuActivity.dir and also saves a PNG copy there. One random number per activity instance names
 * every output, so repeated PNG exports in one session overwrite the same file.
 */
package com.lanvalin.resumemaker.template;

import android.app.ProgressDialog;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class Template8 extends AppCompatActivity {
    TextView txtTitleExperience1,txtTitleExperience2,txtTitleExperience3,txtTitleExperience4,txtTitleExperience5;
    TextView txtTitlePosition1,txtTitlePosition2,txtTitlePosition3,txtTitlePosition4,txtTitlePosition5;
    TextView txtDescription,txtCurrentJob,txtName,txtViewaddres,txtViewEmail,txtViewTelephon;
    TextView txtTitleDate,txtTitleSex,txtTitleStatus,txtTitleAdres,txtTitleschool,txtTitleschool2,txtTitleschool3,txtTitleschool4,txtTitleschool5;
    TextView txtlanguage,txtHoby2,txtTitledegree,txtTitledegree2,txtTitledegree3,txtTitledegree4,txtTitledegree5;
    /**
     * Each rating bar and the progress bar with the same index show the same stored skill value,
     * because both are filled from the same SharedValueN call.
     */
    RatingBar rateSkill1,rateSkill2,rateSkill3,rateSkill4,rateSkill5;
    ProgressBar progressBar,progressBar2,progressBar3,progressBar4,progressBar5;
    TextView txtTitleSkill,txtTitleSkill2,txtTitleSkill3,txtTitleSkill4,txtTitleSkill5;

    /**
     * Root container of the rendered resume: its drawing cache becomes the PNG, and its view ID is
     * the source PdfGenerator renders.
     */
    RelativeLayout layScreen;

    RelativeLayout btnXMLtoPDF;
    RelativeLayout btnXMLtoPNG;

    /**
     * Request code passed with the storage permission request in askPermissions.
     */
    static final int REQUEST = 1232;
    /**
     * Suffix for every output file name, drawn once in onCreate from 0 to 999. For example, acak =
     * 42 yields resume42.png and a PDF named resume42.
     */
    int acak;


    CircleImageView imgProfile;
    /**
     * Loading must follow binding, and the visibility checks must follow loading. If a check ran
     * before its loader, it would see the layout's initial text and could hide or show the wrong
     * block.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume9);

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
        txtHoby2 = findViewById(R.id.txtHobyView);

       //level education
        txtTitledegree = findViewById(R.id.txtTitledegree);
        txtTitledegree2 = findViewById(R.id.txtTitledegree2);
        txtTitledegree3 = findViewById(R.id.txtTitledegree3);
        txtTitledegree4 = findViewById(R.id.txtTitledegree4);
        txtTitledegree5 = findViewById(R.id.txtTitledegree5);

        //skill set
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

        rateSkill1=findViewById(R.id.rateSkill1);
        rateSkill2=findViewById(R.id.rateSkill2);
        rateSkill3=findViewById(R.id.rateSkill3);
        rateSkill4=findViewById(R.id.rateSkill4);
        rateSkill5=findViewById(R.id.rateSkill5);

        //skill values for rating bars and progress bars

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

        //SKILL NAMES
        LoadDataSkill.SharedSkill1(this,txtTitleSkill);
        LoadDataSkill.SharedSkill2(this,txtTitleSkill2);
        LoadDataSkill.SharedSkill3(this,txtTitleSkill3);
        LoadDataSkill.SharedSkill4(this,txtTitleSkill4);
        LoadDataSkill.SharedSkill5(this,txtTitleSkill5);

        //SHARED EXPERIENCE
        LoadDataExperience.SharedExperience1(this, txtTitleExperience1);
        LoadDataExperience.SharedExperience2(this, txtTitleExperience2);
        LoadDataExperience.SharedExperience3(this, txtTitleExperience3);
        LoadDataExperience.SharedExperience4(this, txtTitleExperience4);
        LoadDataExperience.SharedExperience5(this, txtTitleExperience5);


        //SHARED POSITION
        LoadDataExperience.SharedPosition1(this, txtTitlePosition1);
        LoadDataExperience.SharedPosition2(this, txtTitlePosition2);
        LoadDataExperience.SharedPosition3(this, txtTitlePosition3);
        LoadDataExperience.SharedPosition4(this, txtTitlePosition4);
        LoadDataExperience.SharedPosition5(this, txtTitlePosition5);

        //// JURUSSAN
        LoadDataEducation.SharedMajor1(this, txtTitledegree);
        LoadDataEducation.SharedMajor2(this, txtTitledegree2);
        LoadDataEducation.SharedMajor3(this, txtTitledegree3);
        LoadDataEducation.SharedMajor4(this, txtTitledegree4);
        LoadDataEducation.SharedMajor5(this, txtTitledegree5);


        //SHARED EDUCATION
        LoadDataEducation.SharedEdu1(this, txtTitleschool);
        LoadDataEducation.SharedEdu2(this, txtTitleschool2);
        LoadDataEducation.SharedEdu3(this, txtTitleschool3);
        LoadDataEducation.SharedEdu4(this, txtTitleschool4);
        LoadDataEducation.SharedEdu5(this, txtTitleschool5);




        //SHARED PERSONAL INFO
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

        //shared language & hoby
        LoadDataLangHoby.SharedLang(this, txtlanguage);
        LoadDataLangHoby.SharedHoby(this, txtHoby2);


        // Only text that is exactly empty hides a block. Text made only of spaces still counts as
        // present and keeps the block visible.
        if(txtTitleschool.getText().toString().equals("")){
            // GONE removes the block from layout measurement, so the sections below move up
            // instead of leaving a gap in the exported image or PDF.
            findViewById(R.id.laySchool1).setVisibility(View.GONE);
        }else {
            findViewById(R.id.laySchool1).setVisibility(View.VISIBLE);
        }

        if(txtTitleschool2.getText().toString().equals("")){
            findViewById(R.id.laySchool2).setVisibility(View.GONE);
        }else {
            findViewById(R.id.laySchool2).setVisibility(View.VISIBLE);
        }

        if(txtTitleschool3.getText().toString().equals("")){
            findViewById(R.id.laySchool3).setVisibility(View.GONE);
        }else {
            findViewById(R.id.laySchool3).setVisibility(View.VISIBLE);
        }

        // Only the first three school, experience and skill blocks are toggled here. Slots 4 and 5
        // keep whatever visibility the layout gives them, even when their text is empty.
        if(txtTitleExperience1.getText().toString().equals("")){
            findViewById(R.id.layExperien1).setVisibility(View.GONE);
        }else {
            findViewById(R.id.layExperien1).setVisibility(View.VISIBLE);
        }
        if(txtTitleExperience2.getText().toString().equals("")){
            findViewById(R.id.layExperien2).setVisibility(View.GONE);
        }else {
            findViewById(R.id.layExperien2).setVisibility(View.VISIBLE);
        }

        if(txtTitleExperience3.getText().toString().equals("")){
            findViewById(R.id.layExperien3).setVisibility(View.GONE);
        }else {
            findViewById(R.id.layExperien3).setVisibility(View.VISIBLE);
        }

        if(txtTitleSkill.getText().toString().equals("")){
            findViewById(R.id.laySkill1).setVisibility(View.GONE);
        }else {
            findViewById(R.id.laySkill1).setVisibility(View.VISIBLE);
        }

        if(txtTitleSkill2.getText().toString().equals("")){
            findViewById(R.id.laySkill2).setVisibility(View.GONE);
        }else {
            findViewById(R.id.laySkill2).setVisibility(View.VISIBLE);
        }
        if(txtTitleSkill3.getText().toString().equals("")){
            findViewById(R.id.laySkill3).setVisibility(View.GONE);
        }else {
            findViewById(R.id.laySkill3).setVisibility(View.VISIBLE);
        }

        imgProfile = findViewById(R.id.imgProfile);

        // The photo's file name is read from the private preferences file "SharedPhoto" under the
        // key of the same name, and is resolved against MenuActivity.dir2.
        SharedPreferences prefs = getSharedPreferences("SharedPhoto", MODE_PRIVATE);
        String photoData = prefs.getString("SharedPhoto", "");
        // Picasso's memory and network caches are both skipped, so a photo replaced under the same
        // file name is read from disk again rather than served stale.
        Picasso.get().load(new File(MenuActivity.dir2+"/" + photoData))
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(imgProfile);

        layScreen = findViewById(R.id.layScreen);
        Random r = new Random();
        // The value is fixed for this activity instance, so the PNG, the PDF and the PDF's PNG
        // copy all share one suffix.
        acak = r.nextInt(1000);

        // The permission prompt is asynchronous. The export buttons are wired right after, whether
        // or not access has been granted yet.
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
     * Asks for external-storage write access only when it is not already granted, then returns at
     * once without waiting for the user's answer.
     */
    private void askPermissions() {

        int hasWritePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Template8.this, new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST);
        }
    }

    /**
     * Shows a progress dialog and waits one second. It then snapshots layScreen to
     * resume<acak>.png in MenuActivity.dir2, waits two more seconds and opens the file in a
     * viewer. Any write failure shows a toast instead.
     */
    public void convertXmlToPng() {

        final ProgressDialog progressDialog = new ProgressDialog(Template8.this);
        progressDialog.setMessage(getString(R.string.savedpng));

        progressDialog.setCancelable(false);
        progressDialog.show();

        // With both values at 1000 ms, onTick does nothing useful and onFinish fires once after
        // about a second, on the main thread, where the view may be read.
        CountDownTimer t = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {

                // The drawing cache gives the current rendering of layScreen as a bitmap. If it
                // comes back null, compress throws and the catch below reports it.
                layScreen.setDrawingCacheEnabled(true);

                Bitmap bitmap = layScreen.getDrawingCache();
                File rootDir = new File(MenuActivity.dir2 + "/");

                // For example, acak = 7 gives the file resume7.png inside MenuActivity.dir2.
                String fname = "resume" + acak +".png";
                File fileSaved = new File(rootDir, fname);

                String path = fileSaved.getAbsolutePath();

                Log.i("Path of saved image.", path);
                System.err.print("Path of saved image." + path);

                // The file is created or truncated here, so an earlier export with the same suffix
                // is replaced.
                try (FileOutputStream out = new FileOutputStream(fileSaved)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();

                    // The second timer only runs after the PNG was written without an exception.
                    // It keeps the dialog up with the new message for about two seconds before the
                    // viewer opens.
                    progressDialog.setMessage(getString(R.string.open2));
                    CountDownTimer t = new CountDownTimer(2000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            progressDialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Fills the intent with a content URI and read/write grant flags,
                            // because a raw file path cannot be handed to another app.
                            getPNGIntent(fileSaved, intent);
                            startActivity(intent);
                        }
                    };
                    t.start();

                } catch (Exception e) {
                    Log.e("Template8", "cannot write " + path, e);
                    progressDialog.dismiss();
                    Toast.makeText(Template8.this, R.string.savefailed, Toast.LENGTH_LONG).show();
                }
            }
        };
        t.start();
    }

    /**
     * Chains two two-second timers, so the PDF is generated about four seconds after the tap. The
     * dialog is dismissed just before generation starts, so it is not visible while the PDF is
     * being built.
     */
    public void convertXmlToPdf() {
        final ProgressDialog progressDialog = new ProgressDialog(Template8.this);
        progressDialog.setMessage(getString(R.string.saved));

        progressDialog.show();
        progressDialog.setCancelable(false);
        CountDownTimer t = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                progressDialog.setMessage(getString(R.string.open));
                CountDownTimer t = new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        progressDialog.dismiss();

                        // Renders the view with ID layScreen into a PDF named resume<acak> inside
                        // MenuActivity.dir. The OPEN action asks the library to open the result
                        // itself, so no intent is built here.
                        PdfGenerator.getBuilder().setContext(Template8.this)
                                .fromViewIDSource()
                                .fromViewID(Template8.this,R.id.layScreen)
                                .setFileName("resume"+acak)
                                .setFolderNameOrPath(MenuActivity.dir+"/")
                                .actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.OPEN)
                                .build(new PdfGeneratorListener() {
                                    // The failure and log callbacks only delegate to the
                                    // listener's default handling, so nothing is shown to the user
                                    // from this class on failure.
                                    @Override
                                    public void onFailure(FailureResponse failureResponse) {
                                        super.onFailure(failureResponse);
                                    }

                                    @Override
                                    public void showLog(String log) {
                                        super.showLog(log);
                                    }

                                    // Start and finish hooks are left empty. All follow-up work
                                    // happens in onSuccess.
                                    @Override
                                    public void onStartPDFGeneration() {
                                    }

                                    @Override
                                    public void onFinishPDFGeneration() {

                                    }

                                    // The PNG copy goes to MenuActivity.dir next to the PDF, not
                                    // to MenuActivity.dir2 used by the PNG export, so the two PNGs
                                    // with the same name do not overwrite each other.
                                    @Override
                                    public void onSuccess(SuccessResponse response) {

                                        // also store a PNG copy next to the PDF
                                        layScreen.setDrawingCacheEnabled(true);

                                        Bitmap bitmap = layScreen.getDrawingCache();
                                        File rootDir = new File(MenuActivity.dir + "/");

                                        String fname = "resume" + acak + ".png";
                                        File fileSaved = new File(rootDir, fname);

                                        String path = fileSaved.getAbsolutePath();

                                        Log.i("Path of saved image.", path);
                                        System.err.print("Path of saved image." + path);

                                        // The try block covers the stream and the compress call. A
                                        // failed copy therefore never stops the listener's default
                                        // success handling below.
                                        try (FileOutputStream out = new FileOutputStream(fileSaved)) {
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                            out.flush();
                                            out.close();
                                        } catch (Exception exception) {
                                            // PNG copy is optional; failures are ignored
                                        }

                                        // Runs after the copy attempt, whether or not the copy
                                        // succeeded.
                                        super.onSuccess(response);
                                    }
                                });

                    }
                };
                t.start();

            }
        };
        t.start();
    }
    /**
     * Converts the file to a FileProvider content URI, then delegates to the Uri overload to fill
     * the intent for a PDF viewer.
     */
    private void getPDFIntent(File fileSaved, Intent intent) {
        Uri path = getUriForFile(fileSaved);
        this.getPDFIntent(path, intent);
    }

    /**
     * Same conversion as the PDF variant, then fills the intent for an image viewer. The PNG
     * export's final step uses this method.
     */
    private void getPNGIntent(File pngFile, Intent intent) {
        Uri path = getUriForFile(pngFile);
        this.getPNGIntent(path, intent);
    }

    /**
     * Puts the URI in three places: as the data with a PDF MIME type, as EXTRA_STREAM, and on API
     * 26 and above as EXTRA_INITIAL_URI. The grant flags give the receiving app temporary read and
     * write access to that URI.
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

    /**
     * Same filling as the PDF variant, but with the wildcard image MIME type, so any app that
     * handles images can offer to open the PNG.
     */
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
     * The authority is the package name plus ".xmlToPdf.provider". It must match a FileProvider
     * declared for this app whose paths cover the file, or FileProvider throws
     * IllegalArgumentException.
     */
    private Uri getUriForFile(File newFile) {
        return FileProvider.getUriForFile(this,
                getPackageName() + ".xmlToPdf.provider",
                newFile);
    }
}

/*
 * Shows a filled-in resume screen and exports it as a PNG image or a PDF. onCreate looks up the
 * views and passes each one to a static LoadData helper. It then hides the school, experience and
 * skill rows whose title text is empty, and loads the profile photo from a file named in shared
 * preferences. Both exports capture the same root view, layScreen, and name their output "resume"
 * plus the random number acak, which is drawn once in onCreate, so repeated exports from one
 * screen reuse one name. The PNG path writes the view's drawing cache to MenuActivity.dir2 and
 * opens the file through a FileProvider URI. The PDF path hands the view to PdfGenerator for
 * MenuActivity.dir and, on success, also writes a PNG there, with chained CountDownTimers pacing a
 * non-cancelable progress dialog.
 */
package com.lanvalin.resumemaker.template;

import android.Manifest;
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

/**
 * Activity for one resume layout; all view fields are assigned in onCreate, so the export methods
 * assume onCreate has already run.
 */
public class Template7 extends AppCompatActivity {

    /**
     * Each resume section has five numbered slots: experience/position, degree/school and skill,
     * each slot filled from its matching numbered loader.
     */
    TextView  txtTitleExperience1, txtTitleExperience2, txtTitleExperience3, txtTitleExperience4,
            txtTitleExperience5,txtTitlePosition1, txtTitlePosition2, txtTitlePosition3, txtTitlePosition4,
            txtTitlePosition5,txtDescription,txtCurrentJob,txtName,txtViewaddres,txtViewEmail,txtViewTelephon,
            txtTitleDate,txtTitleSex,txtTitleStatus,txtTitleAdres,txtlanguage,txtHoby2,
            txtTitledegree,txtTitledegree2,txtTitledegree3,txtTitledegree4,txtTitledegree5,
            txtTitleschool,txtTitleschool2,txtTitleschool3,txtTitleschool4,txtTitleschool5,
            txtTitleSkill, txtTitleSkill2, txtTitleSkill3, txtTitleSkill4,txtTitleSkill5;

    CircleImageView imgProfile;
    /**
     * layScreen is the root that both exports capture; the two other layouts act as the PDF and
     * PNG buttons.
     */
    RelativeLayout layScreen,btnXMLtoPDF,btnXMLtoPNG;
    /**
     * Request code passed with the storage permission request, so a result callback can tell this
     * request apart from others.
     */
    static final int REQUEST = 1232;
    /**
     * Skill levels are shown twice, once as a progress bar and once as a rating bar, for slots 1
     * to 5.
     */
    ProgressBar progressBar,progressBar2,progressBar3,progressBar4,progressBar5;
    RatingBar rateSkill1,rateSkill2,rateSkill3,rateSkill4,rateSkill5;
    /**
     * Random value in 0..999 used in every output file name; for acak = 42 the PNG is
     * "resume42.png" and the PDF name is "resume42".
     */
    int acak;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.activity_resume8);

        txtTitleExperience1 = findViewById( R.id.txtTitleExperience1);
        txtTitleExperience2 = findViewById( R.id.txtTitleExperience2);
        txtTitleExperience3 = findViewById( R.id.txtTitleExperience3);
        txtTitleExperience4 = findViewById( R.id.txtTitleExperience4);
        txtTitleExperience5 = findViewById( R.id.txtTitleExperience5);
        txtTitlePosition1 = findViewById( R.id.txtTitlePosition1);
        txtTitlePosition2 = findViewById( R.id.txtTitlePosition2);
        txtTitlePosition3= findViewById( R.id.txtTitlePosition3);
        txtTitlePosition4 = findViewById( R.id.txtTitlePosition4);
        txtTitlePosition5 = findViewById( R.id.txtTitlePosition5);
        txtDescription = findViewById( R.id.txtDescription);
        txtCurrentJob = findViewById( R.id.txtCurrentJob);
        txtName = findViewById( R.id.txtName);
        txtViewaddres = findViewById( R.id.txtViewaddres);
        txtViewEmail = findViewById( R.id.txtViewEmail);
        txtViewTelephon = findViewById( R.id.txtViewTelephon);
        txtTitleDate = findViewById( R.id.txtTitleDate);
        txtTitleSex = findViewById( R.id.txtTitleSex);
        txtTitleStatus = findViewById( R.id.txtTitleStatus);
        txtTitleAdres = findViewById( R.id.txtTitleAdres);
        txtTitleschool = findViewById( R.id.txtTitleschool);
        txtTitleschool2 = findViewById( R.id.txtTitleschool2);
        txtTitleschool3 = findViewById( R.id.txtTitleschool3);
        txtTitleschool4 = findViewById( R.id.txtTitleschool4);
        txtTitleschool5 = findViewById( R.id.txtTitleschool5);

        txtlanguage = findViewById( R.id.txtlanguage);
        txtHoby2 = findViewById( R.id.txtHobyView);

        txtTitledegree= findViewById( R.id.txtTitledegree);
        txtTitledegree2= findViewById( R.id.txtTitledegree2);
        txtTitledegree3= findViewById( R.id.txtTitledegree3);
        txtTitledegree4= findViewById( R.id.txtTitledegree4);
        txtTitledegree5= findViewById( R.id.txtTitledegree5);

        txtTitleSkill = findViewById( R.id.txtTitleSkill);
        txtTitleSkill2 = findViewById( R.id.txtTitleSkill2);
        txtTitleSkill3 = findViewById( R.id.txtTitleSkill3);
        txtTitleSkill4 = findViewById( R.id.txtTitleSkill4);
        txtTitleSkill5= findViewById( R.id.txtTitleSkill5);

        progressBar =findViewById(R.id.progressBar);
        progressBar2 =findViewById(R.id.progressBar2);
        progressBar3 =findViewById(R.id.progressBar3);
        progressBar4 =findViewById(R.id.progressBar4);
        progressBar5 =findViewById(R.id.progressBar5);


        rateSkill1= findViewById(R.id.rateSkill1);
        rateSkill2= findViewById(R.id.rateSkill2);
        rateSkill3= findViewById(R.id.rateSkill3);
        rateSkill4= findViewById(R.id.rateSkill4);
        rateSkill5= findViewById(R.id.rateSkill5);
        // The same SharedValueN call is made with a RatingBar here and with a ProgressBar below,
        // so skill slot N drives both widgets.
        LoadDataSkill.SharedValue1(Template7.this, rateSkill1);
        LoadDataSkill.SharedValue2(Template7.this, rateSkill2);
        LoadDataSkill.SharedValue3(Template7.this, rateSkill3);
        LoadDataSkill.SharedValue4(Template7.this, rateSkill4);
        LoadDataSkill.SharedValue5(Template7.this, rateSkill5);

        LoadDataSkill.SharedValue1(Template7.this, progressBar);
        LoadDataSkill.SharedValue2(Template7.this, progressBar2);
        LoadDataSkill.SharedValue3(Template7.this, progressBar3);
        LoadDataSkill.SharedValue4(Template7.this, progressBar4);
        LoadDataSkill.SharedValue5(Template7.this, progressBar5);


        // Skill titles are loaded here; the visibility checks further down read this text back, so
        // they must stay after these calls.
        LoadDataSkill.SharedSkill1(Template7.this, txtTitleSkill);
        LoadDataSkill.SharedSkill2(Template7.this, txtTitleSkill2);
        LoadDataSkill.SharedSkill3(Template7.this, txtTitleSkill3);
        LoadDataSkill.SharedSkill4(Template7.this, txtTitleSkill4);
        LoadDataSkill.SharedSkill5(Template7.this, txtTitleSkill5);


        // Experience slot N gets a company title and a position title from the two numbered
        // loaders.
        LoadDataExperience.SharedExperience1(Template7.this, txtTitleExperience1);
        LoadDataExperience.SharedExperience2(Template7.this, txtTitleExperience2);
        LoadDataExperience.SharedExperience3(Template7.this, txtTitleExperience3);
        LoadDataExperience.SharedExperience4(Template7.this, txtTitleExperience4);
        LoadDataExperience.SharedExperience5(Template7.this, txtTitleExperience5);
        LoadDataExperience.SharedPosition1(Template7.this, txtTitlePosition1);
        LoadDataExperience.SharedPosition2(Template7.this, txtTitlePosition2);
        LoadDataExperience.SharedPosition3(Template7.this, txtTitlePosition3);
        LoadDataExperience.SharedPosition4(Template7.this, txtTitlePosition4);
        LoadDataExperience.SharedPosition5(Template7.this, txtTitlePosition5);

        // Education slot N gets a major (into the degree view) and a school name.
        LoadDataEducation.SharedMajor1(Template7.this, txtTitledegree);
        LoadDataEducation.SharedMajor2(Template7.this, txtTitledegree2);
        LoadDataEducation.SharedMajor3(Template7.this, txtTitledegree3);
        LoadDataEducation.SharedMajor4(Template7.this, txtTitledegree4);
        LoadDataEducation.SharedMajor5(Template7.this, txtTitledegree5);
        LoadDataEducation.SharedEdu1(Template7.this, txtTitleschool);
        LoadDataEducation.SharedEdu2(Template7.this, txtTitleschool2);
        LoadDataEducation.SharedEdu3(Template7.this, txtTitleschool3);
        LoadDataEducation.SharedEdu4(Template7.this, txtTitleschool4);
        LoadDataEducation.SharedEdu5(Template7.this, txtTitleschool5);

        // Personal details; the web address is loaded into the view named txtViewaddres.
        LoadDataPersonal.SharedBirth(Template7.this, txtTitleDate);
        LoadDataPersonal.SharedSex(Template7.this, txtTitleSex);
        LoadDataPersonal.SharedMarry(Template7.this, txtTitleStatus);
        LoadDataPersonal.SharedAddres(Template7.this, txtTitleAdres);
        LoadDataPersonal.SharedBio(Template7.this, txtDescription);
        LoadDataPersonal.SharedPosition(Template7.this, txtCurrentJob);
        LoadDataPersonal.SharedName(Template7.this, txtName);
        LoadDataPersonal.SharedWeb(Template7.this, txtViewaddres);
        LoadDataPersonal.SharedEmail(Template7.this, txtViewEmail);
        LoadDataPersonal.SharedPhone(Template7.this, txtViewTelephon);

        // Language and hobby text share one loader class.
        LoadDataLangHoby.SharedLang(Template7.this, txtlanguage);
        LoadDataLangHoby.SharedHoby(Template7.this, txtHoby2);

        // Visibility depends only on the title text after loading: an exactly empty string hides
        // the whole row (GONE, so it takes no space), while any other text, even a single space,
        // keeps it shown.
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

        // Same rule for experience rows, keyed on the company title, not the position.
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

        // Same rule for skill rows, keyed on the skill name, so a row with a level but no name is
        // hidden.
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

        // The photo file name is stored under the key "SharedPhoto" in a private preferences file
        // of the same name, with an empty default.
        SharedPreferences prefs =  getSharedPreferences("SharedPhoto", MODE_PRIVATE);
        String  photoData = (prefs.getString("SharedPhoto", ""));

        // Both Picasso caches are bypassed, so a new photo saved under the same file name appears
        // instead of a stale cached bitmap.
        Picasso.get().load(new File(MenuActivity.dir2 +"/"+ photoData)).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgProfile);

        layScreen = findViewById(R.id.layScreen);

        // A fresh Random per onCreate means a recreated activity, for example after rotation,
        // picks a new file name.
        Random random = new Random();
        acak = random.nextInt(1000);
        // The permission request is asynchronous; onCreate goes on to wire the buttons without
        // waiting for the user's answer.
        askPermissions();

        // Each button only starts its export; all file work happens later inside timer callbacks
        // on the main thread.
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
     * Asks for external storage write access only when it is not yet granted; nothing here reacts
     * to the answer.
     */
    private void askPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST);
        }

    }
    /**
     * Saves layScreen as a PNG in MenuActivity.dir2, then opens it in an image viewer two seconds
     * later.
     */
    public void convertXmlToPng(){

        // The dialog is made non-cancelable before it is shown, so the user cannot dismiss it
        // while the capture and write run.
        final ProgressDialog progressDialog = new ProgressDialog(Template7.this);
        progressDialog.setMessage(getString(R.string.savedpng)); // Setting Message
        progressDialog.setCancelable(false);
        progressDialog.show();
        // A one-second timer runs the capture in onFinish; with total and interval both 1000 ms,
        // onTick fires at most once and does nothing.
        new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // Drawing cache is turned on and never turned off again, so later captures may
                // reuse the cached bitmap of this view.
                layScreen.setDrawingCacheEnabled(true);
                Bitmap bitmap = layScreen.getDrawingCache();
                // Output goes to MenuActivity.dir2 + "/" + "resume" + acak + ".png", so a second
                // PNG export from the same screen overwrites the first.
                File rootDir =new File(MenuActivity.dir2+ "/");
                String fname = "resume" + acak+".png";
                final File file = new File (rootDir, fname);
                String path= file.getAbsolutePath();
                Log.i("Path of saved image.", String.valueOf(path));
                System.err.print("Path of saved image." + path);
                // Any exception while writing is caught here. In that case the second timer is
                // never started, and the dialog is dismissed with a message.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    // A null cache bitmap would throw here and land in the catch below; the
                    // quality value 100 is ignored for lossless PNG.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    // The explicit close is followed by a second close from try-with-resources; a
                    // second close on a FileOutputStream has no effect.
                    fos.close();

                    // Reached only after a write with no exception; the dialog stays up with the
                    // new message for the next two seconds.
                    progressDialog.setMessage(getString(R.string.open2));
                    new CountDownTimer(2000, 1000) {

                        public void onTick(long millisUntilFinished) {
                        }

                        // The file reference is final so this inner timer can still reach it after
                        // the outer callback returns.
                        public void onFinish() {
                            progressDialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Turns the file into a FileProvider content URI and sets type and
                            // grant flags; startActivity here is outside the try above, so its
                            // errors do not reach that catch.
                            getPNGIntent(file, intent);
                            startActivity(intent);
                        }
                    }.start();

                } catch (Exception e){
                    Log.e("Template7", "cannot write " + path, e);
                    progressDialog.dismiss();
                    Toast.makeText(Template7.this, R.string.savefailed, Toast.LENGTH_LONG).show();
                }
            }
        }.start();


    }
    /**
     * Builds a PDF of layScreen in MenuActivity.dir after two two-second waits, and on success
     * also saves a PNG of the same view there.
     */
    public void convertXmlToPdf() {

        final ProgressDialog progressDialog = new ProgressDialog(Template7.this);
        progressDialog.setMessage(getString(R.string.saved)); // Setting Message
        // Unlike the PNG path, the dialog is shown first and made non-cancelable just after.
        progressDialog.show();
        progressDialog.setCancelable(false);

        // First two-second wait only shows the "saved" message; onTick is empty in both timers.
        new CountDownTimer(2000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            // The second timer is started from the first one's onFinish, so the total delay before
            // generation is about four seconds.
            public void onFinish() {
                progressDialog.setMessage(getString(R.string.open));
                new CountDownTimer(2000, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // The dialog is dismissed before PDF generation starts, so no progress is
                        // shown while PdfGenerator works.
                        progressDialog.dismiss();
                        // The PDF is built from the view with id layScreen, named "resume" + acak
                        // inside MenuActivity.dir, and opened by the library once generated.
                        PdfGenerator.getBuilder()
                                .setContext(Template7.this)
                                .fromViewIDSource()
                                .fromViewID(Template7.this, R.id.layScreen)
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

                                    // Start and finish hooks are left empty; all follow-up work is
                                    // in onSuccess.
                                    @Override
                                    public void onStartPDFGeneration() {
                                        /*When PDF generation begins to start*/
                                    }

                                    @Override
                                    public void onFinishPDFGeneration() {
                                        /*When PDF generation is finished*/
                                    }

                                    // Runs after the PDF is made: it writes a PNG of the same view
                                    // into MenuActivity.dir, not dir2, then hands control back to
                                    // the library.
                                    @Override
                                    public void onSuccess(SuccessResponse response) {
                                        layScreen.setDrawingCacheEnabled(true);
                                        Bitmap  bitmap = layScreen.getDrawingCache();
                                        // For acak = 42 this gives MenuActivity.dir +
                                        // "/resume42.png", next to the PDF with the same base
                                        // name.
                                        File rootDir =new File(MenuActivity.dir + "/");
                                        String fname = "resume" + acak+".png";
                                        File file = new File (rootDir, fname);
                                        String path= file.getAbsolutePath();
                                        Log.i("Path of saved image.", String.valueOf(path));
                                        System.err.print("Path of saved image." + path);
                                        // Any exception while writing, including a null bitmap, is
                                        // caught and dropped here; no message is shown, and
                                        // super.onSuccess still runs.
                                        try (FileOutputStream fos = new FileOutputStream(file)) {
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                            fos.flush();
                                            fos.close();
                                        } catch (Exception e){
                                        }

                                        // The default success handling is left for last, after the
                                        // PNG write.
                                        super.onSuccess(response);
                                    }

                                });
                    }
                }.start();
            }
        }.start();

    }


    /**
     * File overload: converts the file to a content URI first, then delegates to the Uri overload
     * with the PDF type.
     */
    private void getPDFIntent(File file, Intent intent){
        Uri path = getUriForFile(file);
        getPDFIntent(path, intent);
    }
    /**
     * File overload for images: gets the FileProvider URI, then fills the intent through the Uri
     * overload.
     */
    private void getPNGIntent( File file,  Intent intent) {
        Uri path =  getUriForFile(file);
        getPNGIntent(path, intent);
    }
    /**
     * Fills a view intent for a PDF: data URI, MIME type, stream extra and grant flags.
     */
    private void getPDFIntent(Uri path, Intent intent) {
        // EXTRA_INITIAL_URI exists only from API 26 (Android O), so older releases skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, path);
        }
        // The same URI is also put as a stream extra for receivers that read EXTRA_STREAM, not the
        // data field.
        intent.putExtra(Intent.EXTRA_STREAM, path);
        intent.setDataAndType(path, "application/pdf");
        // Grant flags let the receiving app open the content URI without holding storage
        // permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
    /**
     * Same steps as the PDF version, differing only in MIME type.
     */
    private void getPNGIntent( Uri path,  Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, path);
        }
        intent.putExtra(Intent.EXTRA_STREAM, path);
        // The wildcard image type lets any app that views images match the intent.
        intent.setDataAndType(path, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
    /**
     * Maps a file to a content URI through FileProvider, whose authority is the package name plus
     * ".xmlToPdf.provider".
     */
    private Uri getUriForFile( File file) {
        // FileProvider throws IllegalArgumentException when the file is not under a path
        // configured for that authority.
        return FileProvider.getUriForFile(this, getPackageName() + ".xmlToPdf.provider", file);
    }
}

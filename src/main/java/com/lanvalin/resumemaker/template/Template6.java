/*
 * Shows a filled-in resume and exports it as a PNG image or as a PDF. When the activity is
 * created, it binds the layout's views and lets the LoadData* helpers fill them with saved data.
 * It then collapses the rows for the first three schools and for all five experience and skill
 * entries whose title text is empty, and loads the profile photo from MenuActivity.dir2. Two
 * buttons render the layScreen container. The PNG path writes the container's drawing cache to
 * MenuActivity.dir2 and opens it through a FileProvider URI. The PDF path hands the same view to
 * PdfGenerator, which writes into MenuActivity.dir and opens the result itself. Both exports use
 * the random acak number drawn once in onCreate, so every export from one screen uses the same
 * base name.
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
 * Every view field below is bound once in onCreate; the export methods later read layScreen and
 * acak from the running instance.
 */
public class Template6 extends AppCompatActivity {

    /**
     * Five experience slots, each with a company title and a position; the title decides whether
     * the slot's row stays visible.
     */
    TextView txtTitleExperience1, txtTitleExperience2, txtTitleExperience3, txtTitleExperience4, txtTitleExperience5, txtTitlePosition1, txtTitlePosition2, txtTitlePosition3, txtTitlePosition4, txtTitlePosition5;
    /**
     * Filled by LoadDataPersonal; txtViewaddres receives the SharedWeb value and txtTitleAdres the
     * SharedAddres value.
     */
    TextView txtDescription, txtCurrentJob, txtName, txtViewaddres, txtViewEmail, txtViewTelephon,txtTitleDate,txtTitleSex, txtTitleStatus,txtTitleAdres;
    TextView txtTitleschool, txtTitleschool2, txtTitleschool3, txtTitleschool4, txtTitleschool5, txtlanguage, txtHoby2;
    TextView txtTitledegree, txtTitledegree2, txtTitledegree3, txtTitledegree4, txtTitledegree5, txtTitleSkill, txtTitleSkill2, txtTitleSkill3, txtTitleSkill4, txtTitleSkill5;
    /**
     * Each skill level is shown twice, once in a progress bar here and once in a rating bar below,
     * both taken from the same SharedValueN call.
     */
    ProgressBar progressBar, progressBar2, progressBar3, progressBar4, progressBar5;
    RatingBar rateSkill1, rateSkill2, rateSkill3, rateSkill4, rateSkill5;

    CircleImageView imgProfile;
    /**
     * layScreen is the container both exports capture, so anything outside it is missing from the
     * PNG and the PDF.
     */
    RelativeLayout btnXMLtoPDF,btnXMLtoPNG, layScreen;
    /**
     * Request code passed along with the storage permission request.
     */
    static final int REQUEST = 1232;
    /**
     * Random number from 0 to 999, fixed for this activity instance and used in both export file
     * names.
     */
    int acak;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls, which find nothing until this layout is set.
        setContentView(R.layout.activity_resume6);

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

        // For slot N the same SharedValueN call feeds both the rating bar and the progress bar, so
        // the two always show the same stored level.
        LoadDataSkill.SharedValue1(Template6.this,rateSkill1);
        LoadDataSkill.SharedValue2(Template6.this,rateSkill2);
        LoadDataSkill.SharedValue3(Template6.this,rateSkill3);
        LoadDataSkill.SharedValue4(Template6.this,rateSkill4);
        LoadDataSkill.SharedValue5(Template6.this,rateSkill5);

        LoadDataSkill.SharedValue1(Template6.this,progressBar);
        LoadDataSkill.SharedValue2(Template6.this,progressBar2);
        LoadDataSkill.SharedValue3(Template6.this,progressBar3);
        LoadDataSkill.SharedValue4(Template6.this,progressBar4);
        LoadDataSkill.SharedValue5(Template6.this,progressBar5);

        LoadDataSkill.SharedSkill1(Template6.this, txtTitleSkill);
        LoadDataSkill.SharedSkill2(Template6.this, txtTitleSkill2);
        LoadDataSkill.SharedSkill3(Template6.this, txtTitleSkill3);
        LoadDataSkill.SharedSkill4(Template6.this, txtTitleSkill4);
        LoadDataSkill.SharedSkill5(Template6.this, txtTitleSkill5);

        // Each experience slot gets its company title and its position from separate calls; the
        // visibility checks below look only at the title.
        LoadDataExperience.SharedExperience1(Template6.this, txtTitleExperience1);
        LoadDataExperience.SharedExperience2(Template6.this, txtTitleExperience2);
        LoadDataExperience.SharedExperience3(Template6.this, txtTitleExperience3);
        LoadDataExperience.SharedExperience4(Template6.this, txtTitleExperience4);
        LoadDataExperience.SharedExperience5(Template6.this, txtTitleExperience5);
        LoadDataExperience.SharedPosition1(Template6.this, txtTitlePosition1);
        LoadDataExperience.SharedPosition2(Template6.this, txtTitlePosition2);
        LoadDataExperience.SharedPosition3(Template6.this, txtTitlePosition3);
        LoadDataExperience.SharedPosition4(Template6.this, txtTitlePosition4);
        LoadDataExperience.SharedPosition5(Template6.this, txtTitlePosition5);

        // Majors go into the degree views and school names into the school views, slot by slot.
        LoadDataEducation.SharedMajor1(Template6.this,txtTitledegree);
        LoadDataEducation.SharedMajor2(Template6.this,txtTitledegree2);
        LoadDataEducation.SharedMajor3(Template6.this,txtTitledegree3);
        LoadDataEducation.SharedMajor4(Template6.this,txtTitledegree4);
        LoadDataEducation.SharedMajor5(Template6.this,txtTitledegree5);

        LoadDataEducation.SharedEdu1(Template6.this,txtTitleschool);
        LoadDataEducation.SharedEdu2(Template6.this,txtTitleschool2);
        LoadDataEducation.SharedEdu3(Template6.this,txtTitleschool3);
        LoadDataEducation.SharedEdu4(Template6.this,txtTitleschool4);
        LoadDataEducation.SharedEdu5(Template6.this,txtTitleschool5);
        LoadDataPersonal.SharedBirth(Template6.this,txtTitleDate);
        LoadDataPersonal.SharedSex(Template6.this,txtTitleSex);
        LoadDataPersonal.SharedMarry(Template6.this,txtTitleStatus);
        LoadDataPersonal.SharedAddres(Template6.this,txtTitleAdres);
        LoadDataPersonal.SharedBio(Template6.this,txtDescription);
        LoadDataPersonal.SharedPosition(Template6.this,txtCurrentJob);
        LoadDataPersonal.SharedName(Template6.this,txtName);
        LoadDataPersonal.SharedWeb(Template6.this,txtViewaddres);
        LoadDataPersonal.SharedEmail(Template6.this,txtViewEmail);
        LoadDataPersonal.SharedPhone(Template6.this,txtViewTelephon);
        // Languages and hobbies each go into a single text view rather than into numbered slots.
        LoadDataLangHoby.SharedLang(Template6.this, txtlanguage);
        LoadDataLangHoby.SharedHoby(Template6.this, txtHoby2);

        // These checks must follow the load calls above, since they read the text those calls just
        // set; GONE removes the row from the layout so no blank gap is left, e.g. when
        // txtTitleschool3 ends up empty, laySchool3 disappears.
        if (txtTitleschool.getText().toString().equals("")){
            findViewById(R.id.laySchool1).setVisibility(View.GONE);
        }else {
            findViewById(R.id.laySchool1).setVisibility(View.VISIBLE);
        }

        if (txtTitleschool2.getText().toString().equals("")){
            findViewById(R.id.laySchool2).setVisibility(View.GONE);
        }else {
            findViewById(R.id.laySchool2).setVisibility(View.VISIBLE);
        }

        if (txtTitleschool3.getText().toString().equals("")){
            findViewById(R.id.laySchool3).setVisibility(View.GONE);
        }else {
            findViewById(R.id.laySchool3).setVisibility(View.VISIBLE);
        }

        // An experience row is kept or hidden by its company title alone, so a slot that has a
        // position but no title is still hidden.
        if (txtTitleExperience1.getText().toString().equals("")){
            findViewById(R.id.layExperien1).setVisibility(View.GONE);
        }else {
            findViewById(R.id.layExperien1).setVisibility(View.VISIBLE);
        }

        if (txtTitleExperience2.getText().toString().equals("")){
            findViewById(R.id.layExperien2).setVisibility(View.GONE);
        }else {
            findViewById(R.id.layExperien2).setVisibility(View.VISIBLE);
        }

        if (txtTitleExperience3.getText().toString().equals("")){
            findViewById(R.id.layExperien3).setVisibility(View.GONE);
        }else {
            findViewById(R.id.layExperien3).setVisibility(View.VISIBLE);
        }

        if (txtTitleExperience4.getText().toString().equals("")){
            findViewById(R.id.layExperien4).setVisibility(View.GONE);
        }else {
            findViewById(R.id.layExperien4).setVisibility(View.VISIBLE);
        }

        if (txtTitleExperience5.getText().toString().equals("")){
            findViewById(R.id.layExperien5).setVisibility(View.GONE);
        }else {
            findViewById(R.id.layExperien5).setVisibility(View.VISIBLE);
        }

        // A skill row depends on its name, not its level, so a stored level without a name stays
        // hidden.
        if (txtTitleSkill.getText().toString().equals("")){
            findViewById(R.id.laySkill1).setVisibility(View.GONE);
        }else {
            findViewById(R.id.laySkill1).setVisibility(View.VISIBLE);
        }

        if (txtTitleSkill2.getText().toString().equals("")){
            findViewById(R.id.laySkill2).setVisibility(View.GONE);
        }else {
            findViewById(R.id.laySkill2).setVisibility(View.VISIBLE);
        }

        if (txtTitleSkill3.getText().toString().equals("")){
            findViewById(R.id.laySkill3).setVisibility(View.GONE);
        }else {
            findViewById(R.id.laySkill3).setVisibility(View.VISIBLE);
        }

        if (txtTitleSkill4.getText().toString().equals("")){
            findViewById(R.id.laySkill4).setVisibility(View.GONE);
        }else {
            findViewById(R.id.laySkill4).setVisibility(View.VISIBLE);
        }

        if (txtTitleSkill5.getText().toString().equals("")){
            findViewById(R.id.laySkill5).setVisibility(View.GONE);
        }else {
            findViewById(R.id.laySkill5).setVisibility(View.VISIBLE);
        }

        imgProfile = findViewById(R.id.imgProfile);
        // The photo's file name is stored under the key SharedPhoto in a private preferences file
        // of the same name; a missing key falls back to the given default.
        SharedPreferences prefs = getSharedPreferences("SharedPhoto", Context.MODE_PRIVATE);
        String photoData = prefs.getString("SharedPhoto", "");

        // Resolved against MenuActivity.dir2, the same folder the PNG export writes into.
        File photo = new File(MenuActivity.dir2+"/" + photoData);
        // Both Picasso caches are bypassed, so a photo replaced under the same file name is read
        // from disk again instead of served from an earlier cached copy.
        Picasso.get().load(photo).
                networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).
                into(imgProfile);

        layScreen = findViewById(R.id.layScreen);

        // nextInt(1000) yields 0 to 999; for example, 42 gives the file resume42.png and the PDF
        // base name resume42.
        acak = new Random().nextInt(1000);

        // The request is asynchronous, so onCreate carries on and wires the buttons without
        // waiting for the user's answer.
        askPermissions();

        btnXMLtoPDF = findViewById(R.id.layxmlpdf);

        // Each tap starts a new dialog and a new chain of timers, independent of any earlier
        // export.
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

    /*
    Requesting Permission if necessary
     */
    private void askPermissions() {
        // Prompts only when WRITE_EXTERNAL_STORAGE is not yet granted; the system reports the
        // answer with the REQUEST code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST);

        }
    }

    /**
     * Shows a dialog and waits one second, then saves layScreen as a PNG and switches the message.
     * After two more seconds it opens the image in a viewer. All steps run on the main thread
     * inside CountDownTimer callbacks.
     */
    public void convertXmlToPng(){

        ProgressDialog pd;
        pd = new ProgressDialog(Template6.this);
        pd.setMessage(getString(R.string.savedpng));
        // Not cancelable, so the dialog is closed only by the dismiss call in the inner timer, or
        // when the write fails.
        pd.setCancelable(false);
        pd.show();

        // A total of one second with a one-second interval and an empty onTick, so this timer
        // works as a single delay and all the work happens in onFinish.
        CountDownTimer yourCountDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onFinish() {


                // With the drawing cache enabled, getDrawingCache returns a bitmap of the layout
                // as it is currently drawn.
                layScreen.setDrawingCacheEnabled(true);
                Bitmap bitmap = layScreen.getDrawingCache();

                // The PNG goes to dir2, while the PDF export below writes to dir.
                File folder = new File(MenuActivity.dir2 + "/");
                // For example, acak 7 gives resume7.png; a new FileOutputStream truncates an
                // existing file, so a later export from the same screen replaces it.
                String filename = "resume" + acak + ".png";
                File file = new File(folder, filename);

                // The target path is written both to logcat and to standard error.
                String pathofBmp = file.getAbsolutePath();
                Log.i("Path of saved image.", pathofBmp);
                System.err.print("Path of saved image." + pathofBmp);

                // try-with-resources closes the stream on every exit, including when compress
                // throws.
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();

                    // Reached only when the file was written; if writing throws, the dialog is
                    // dismissed with a message and no viewer is started.
                    pd.setMessage(getString(R.string.open2));

                    // Two seconds with the open2 message showing before the dialog closes and the
                    // viewer starts.
                    CountDownTimer yourCountDownTimer = new CountDownTimer(2000, 1000) {
                        @Override
                        public void onFinish() {
                            pd.dismiss();

                            final Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                            getPNGIntent(file, pdfIntent);
                            startActivity(pdfIntent);


                        }

                        @Override
                        public void onTick(long l) {

                        }
                    }.start();

                    return;
                } catch (Exception e) {
                    // Logs the full path with the stack trace, then closes the dialog, which
                    // cannot be cancelled by the user and would otherwise stay on screen.
                    Log.e("Template6", "cannot write " + pathofBmp, e);
                    pd.dismiss();
                    Toast.makeText(Template6.this, R.string.savefailed, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onTick(long l) {

                }

                }.start();
            }

    /**
     * Shows the saved message for two seconds and the open message for two more, then dismisses
     * the dialog. It then asks PdfGenerator to render layScreen into a PDF named resume plus acak
     * in MenuActivity.dir and to open the result after generation.
     */
    public void convertXmlToPdf() {

        ProgressDialog pd;
        pd = new ProgressDialog(Template6.this);
        pd.setMessage(getString(R.string.saved));
        pd.show();
        pd.setCancelable(false);

        CountDownTimer yourCountDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onFinish() {

                // Generation has not started at this point; it begins only when the inner timer
                // finishes.
                pd.setMessage(getString(R.string.open));

                CountDownTimer yourCountDownTimer = new CountDownTimer(2000, 1000) {
                    @Override
                    public void onFinish() {

                        // The dialog is closed before PdfGenerator is called, so it is already
                        // gone while the PDF is built.
                        pd.dismiss();
                        // PdfGenerator looks up R.id.layScreen in this activity, and with
                        // ActionAfterPDFGeneration.OPEN it opens the file itself, so this method
                        // starts no viewer intent of its own.
                        PdfGenerator.getBuilder()

                                .setContext(Template6.this)

                                .fromViewIDSource().fromViewID(Template6.this, R.id.layScreen)

                                .setFileName("resume" + acak)

                                .setFolderNameOrPath(MenuActivity.dir + "/")

                                .actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.OPEN)

                                .build(new PdfGeneratorListener() {

                                    // Each override forwards to the listener's own behavior
                                    // through super.
                                    @Override
                                    public void showLog(String log) {
                                        super.showLog(log);
                                    }

                                    @Override
                                    public void onStartPDFGeneration() {
                                        /*

                                         Called when PDF generation starts.

                                         */
                                    }

                                    @Override
                                    public void onFinishPDFGeneration() {

                                         /*

                                        Called when PDF generation finishes.

                                        */

                                    }

                                    // After a successful PDF, the drawing cache is also saved as
                                    // resume plus acak with a .png extension into MenuActivity.dir
                                    // next to the PDF, e.g. resume42.png; super.onSuccess runs
                                    // whether or not that write succeeds.
                                    @Override
                                    public void onSuccess(SuccessResponse response) {

                                        layScreen.setDrawingCacheEnabled(true);
                                        Bitmap bitmap = layScreen.getDrawingCache();

                                        File folder = new File(MenuActivity.dir + "/");
                                        String filename = "resume" + acak + ".png";
                                        File file = new File(folder, filename);

                                        String pathofBmp = file.getAbsolutePath();
                                        Log.i("Path of saved image.", pathofBmp);
                                        System.err.print("Path of saved image." + pathofBmp);

                                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                            outputStream.flush();
                                            outputStream.close();

                                        } catch (Exception e) {
                                        }

                                        super.onSuccess(response);

                                    }

                                    @Override
                                    public void onFailure(FailureResponse failureResponse) {
                                        super.onFailure(failureResponse);
                                    }
                                });
                    }

                    @Override
                    public void onTick(long l) {

                    }
                }.start();

            }

            @Override
            public void onTick(long l) {
            }

        }.start();
    }

    // Preparing an intent to open the PDF in an activity present in the phone
    private void getPDFIntent(final File file, final Intent pdfIntent) {
        // Getting a file URI through the FileProvider
        final Uri path = getUriForFile(file);
        // Passes the content URI to the Uri overload, which sets the application/pdf type and the
        // grant flags.
        getPDFIntent(path, pdfIntent);
    }
    private void getPNGIntent(final File file, final Intent pdfIntent) {
        // Getting a file URI through the FileProvider
        final Uri path = getUriForFile(file);
        getPNGIntent(path, pdfIntent);
    }

    /**
     * Fills the caller's intent in place and returns nothing: the URI becomes the data, the
     * EXTRA_STREAM value and, on API 26 and later, the initial document location.
     */
    private void getPDFIntent(final Uri path, final Intent pdfIntent) {
        // Checking if the API Level of device is greater than equal to API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // EXTRA_INITIAL_URI exists only from API 26, so older devices skip this extra.
            pdfIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, path);
        }
        // EXTRA_STREAM carries the same URI for receivers that read it instead of the data field.
        pdfIntent.putExtra(Intent.EXTRA_STREAM, path);
        // Data and type are set in one call because calling setData and setType separately makes
        // each one clear the other.
        pdfIntent.setDataAndType(path, "application/pdf");
        // Granting the permission
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

    }
    private void getPNGIntent(final Uri path, final Intent pdfIntent) {
        // Checking if the API Level of device is greater than equal to API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pdfIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, path);
        }
        pdfIntent.putExtra(Intent.EXTRA_STREAM, path);
        pdfIntent.setDataAndType(path, "image/*");
        // Granting the permission
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

    }

    // Return the URI path to which the file is saved
    private Uri getUriForFile(File file) {
        // The authority must match the provider declared in the Manifest file
        return FileProvider.getUriForFile(this, getPackageName() + ".xmlToPdf.provider", file);
    }
}

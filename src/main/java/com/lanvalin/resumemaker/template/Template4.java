/*
 * Fills a resume layout with stored personal, education, experience, skill, language and hobby
 * entries and lets the user export the rendered layScreen view as a PNG or a PDF. onCreate binds
 * every view, passes each one to the static LoadData helpers, then hides any school, experience or
 * skill row whose title is still empty and loads the profile photo. The random number in acak is
 * fixed at creation and names every export file, so exports from one activity instance reuse the
 * same names. Both exports run on the main thread behind a non-cancelable progress dialog and use
 * CountDownTimer delays to stage the dialog messages. Finished PNG files are opened through
 * FileProvider content URIs.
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

public class Template4 extends AppCompatActivity {
    TextView txtTitleStatus,txtTitleSex,txtTitlePosition1,txtTitlePosition2,txtTitlePosition3,txtTitlePosition4,txtTitlePosition5,txtTitleAdres;
    TextView txtTitleExperience1,txtTitleExperience2,txtTitleExperience3,txtTitleExperience4,txtTitleExperience5,txtTitleDate,txtCurrentJob;
    TextView txtName,txtViewaddres,txtViewEmail,txtViewTelephon,txtTitleSkill5,txtHoby2,txtTitleSkill4,txtTitleSkill3,txtTitleSkill2,txtTitleSkill;
    TextView txtTitleschool,txtTitleschool2,txtTitleschool3,txtTitleschool4,txtTitleschool5,txtTitledegree,txtTitledegree2,txtTitledegree3,txtTitledegree4,txtTitledegree5;
    TextView txtlanguage,txtDescription;
    RatingBar rateSkill1,rateSkill2,rateSkill3,rateSkill4,rateSkill5;
    ProgressBar progressBar,progressBar2,progressBar3,progressBar4,progressBar5;
    CircleImageView imgProfile;
    RelativeLayout btnXMLtoPDF,btnXMLtoPNG,layScreen;
    /**
     * Random suffix from 0 to 999, drawn once in onCreate; for example 417 gives resume417.png and
     * a PDF named resume417, and every later export from this instance overwrites those files.
     */
    int acak;

    /**
     * Request code sent with the storage permission request so the result callback can tell which
     * request it is answering.
     */
    static final int REQUEST = 1232;



    /**
     * Every view must be bound before the LoadData helpers run, and the visibility checks must run
     * after them, because the checks read whatever text the helpers left in the title views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume4);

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
        txtViewEmail= findViewById(R.id.txtViewEmail);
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
        txtHoby2= findViewById(R.id.txtHobyView);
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
        // The same five skill slots feed both a RatingBar and a ProgressBar, through overloads of
        // SharedValue1 to SharedValue5, so the two widgets for one skill show the same stored
        // value.
        LoadDataSkill.SharedValue1(Template4.this,rateSkill1);
        LoadDataSkill.SharedValue2(Template4.this,rateSkill2);
        LoadDataSkill.SharedValue3(Template4.this,rateSkill3);
        LoadDataSkill.SharedValue4(Template4.this,rateSkill4);
        LoadDataSkill.SharedValue5(Template4.this,rateSkill5);

        LoadDataSkill.SharedValue1(Template4.this,progressBar);
        LoadDataSkill.SharedValue2(Template4.this,progressBar2);
        LoadDataSkill.SharedValue3(Template4.this,progressBar3);
        LoadDataSkill.SharedValue4(Template4.this,progressBar4);
        LoadDataSkill.SharedValue5(Template4.this,progressBar5);

        LoadDataSkill.SharedSkill1(Template4.this,txtTitleSkill);
        LoadDataSkill.SharedSkill2(Template4.this,txtTitleSkill2);
        LoadDataSkill.SharedSkill3(Template4.this,txtTitleSkill3);
        LoadDataSkill.SharedSkill4(Template4.this,txtTitleSkill4);
        LoadDataSkill.SharedSkill5(Template4.this,txtTitleSkill5);

        LoadDataExperience.SharedExperience1(Template4.this,txtTitleExperience1);
        LoadDataExperience.SharedExperience2(Template4.this,txtTitleExperience2);
        LoadDataExperience.SharedExperience3(Template4.this,txtTitleExperience3);
        LoadDataExperience.SharedExperience4(Template4.this,txtTitleExperience4);
        LoadDataExperience.SharedExperience5(Template4.this,txtTitleExperience5);

        LoadDataExperience.SharedPosition1(Template4.this,txtTitlePosition1);
        LoadDataExperience.SharedPosition2(Template4.this,txtTitlePosition2);
        LoadDataExperience.SharedPosition3(Template4.this,txtTitlePosition3);
        LoadDataExperience.SharedPosition4(Template4.this,txtTitlePosition4);
        LoadDataExperience.SharedPosition5(Template4.this,txtTitlePosition5);

        LoadDataEducation.SharedMajor1(Template4.this,txtTitledegree);
        LoadDataEducation.SharedMajor2(Template4.this,txtTitledegree2);
        LoadDataEducation.SharedMajor3(Template4.this,txtTitledegree3);
        LoadDataEducation.SharedMajor4(Template4.this,txtTitledegree4);
        LoadDataEducation.SharedMajor5(Template4.this,txtTitledegree5);

        LoadDataEducation.SharedEdu1(Template4.this,txtTitleschool);
        LoadDataEducation.SharedEdu2(Template4.this,txtTitleschool2);
        LoadDataEducation.SharedEdu3(Template4.this,txtTitleschool3);
        LoadDataEducation.SharedEdu4(Template4.this,txtTitleschool4);
        LoadDataEducation.SharedEdu5(Template4.this,txtTitleschool5);


        // SharedAddres is called twice, once for the details section and once for the contact
        // header, so both views show the same stored address.
        LoadDataPersonal.SharedBirth(Template4.this,txtTitleDate);
        LoadDataPersonal.SharedSex(Template4.this,txtTitleSex);
        LoadDataPersonal.SharedMarry(Template4.this,txtTitleStatus);
        LoadDataPersonal.SharedAddres(Template4.this,txtTitleAdres);
        LoadDataPersonal.SharedBio(Template4.this,txtDescription);
        LoadDataPersonal.SharedPosition(Template4.this,txtCurrentJob);
        LoadDataPersonal.SharedName(Template4.this,txtName);
        LoadDataPersonal.SharedAddres(Template4.this,txtViewaddres);
        LoadDataPersonal.SharedEmail(Template4.this,txtViewEmail);
        LoadDataPersonal.SharedPhone(Template4.this,txtViewTelephon);
        LoadDataLangHoby.SharedLang(Template4.this,txtlanguage);
        LoadDataLangHoby.SharedHoby(Template4.this,txtHoby2);

        // A row is hidden only when its title text is exactly the empty string; a title of only
        // spaces still counts as filled and keeps the row visible. The same rule is repeated below
        // for each school, experience and skill slot.
        if(txtTitleschool.getText().toString().equals("")){
            findViewById(R.id.laySchool1).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySchool1).setVisibility(View.VISIBLE);
        }
        if(txtTitleschool2.getText().toString().equals("")){
            findViewById(R.id.laySchool2).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySchool2).setVisibility(View.VISIBLE);
        }
        if(txtTitleschool3.getText().toString().equals("")){
            findViewById(R.id.laySchool3).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySchool3).setVisibility(View.VISIBLE);
        }
        if(txtTitleschool4.getText().toString().equals("")){
            findViewById(R.id.laySchool4).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySchool4).setVisibility(View.VISIBLE);
        }
        if(txtTitleschool5.getText().toString().equals("")){
            findViewById(R.id.laySchool5).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySchool5).setVisibility(View.VISIBLE);
        }

        // Only the experience title decides whether its row shows; a position entered without a
        // company title is hidden along with the rest of that row.
        if(txtTitleExperience1.getText().toString().equals("")){
            findViewById(R.id.layExperien1).setVisibility(View.GONE);
        }else{
            findViewById(R.id.layExperien1).setVisibility(View.VISIBLE);
        }

        if(txtTitleExperience2.getText().toString().equals("")){
            findViewById(R.id.layExperien2).setVisibility(View.GONE);
        }else{
            findViewById(R.id.layExperien2).setVisibility(View.VISIBLE);
        }
        if(txtTitleExperience3.getText().toString().equals("")){
            findViewById(R.id.layExperien3).setVisibility(View.GONE);
        }else{
            findViewById(R.id.layExperien3).setVisibility(View.VISIBLE);
        }
        if(txtTitleExperience4.getText().toString().equals("")){
            findViewById(R.id.layExperien4).setVisibility(View.GONE);
        }else{
            findViewById(R.id.layExperien4).setVisibility(View.VISIBLE);
        }
        if(txtTitleExperience5.getText().toString().equals("")){
            findViewById(R.id.layExperien5).setVisibility(View.GONE);
        }else{
            findViewById(R.id.layExperien5).setVisibility(View.VISIBLE);
        }


        // Skill rows depend on the skill name alone, so a rating saved for an unnamed slot is
        // never displayed.
        if(txtTitleSkill.getText().toString().equals("")){
            findViewById(R.id.laySkill1).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySkill1).setVisibility(View.VISIBLE);
        }

        if(txtTitleSkill2.getText().toString().equals("")){
            findViewById(R.id.laySkill2).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySkill2).setVisibility(View.VISIBLE);
        }

        if(txtTitleSkill3.getText().toString().equals("")){
            findViewById(R.id.laySkill3).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySkill3).setVisibility(View.VISIBLE);
        }
        if(txtTitleSkill4.getText().toString().equals("")){
            findViewById(R.id.laySkill4).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySkill4).setVisibility(View.VISIBLE);
        }
        if(txtTitleSkill5.getText().toString().equals("")){
            findViewById(R.id.laySkill5).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySkill5).setVisibility(View.VISIBLE);
        }

        imgProfile = findViewById(R.id.imgProfile);
        // The stored value is only a file name; the full path is built against MenuActivity.dir2,
        // which must be the same folder the photo was saved into.
        SharedPreferences sharedPreferences = getSharedPreferences("SharedPhoto",MODE_PRIVATE);
        String savedString1  = sharedPreferences.getString("SharedPhoto","");
        // Both NO_CACHE policies make Picasso read the file from disk on every launch, so a new
        // photo saved under the same name is shown instead of a stale cached bitmap.
        Picasso.get().load(new File(MenuActivity.dir2+"/"+savedString1)).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgProfile);



        layScreen = findViewById(R.id.layScreen);
        Random rand = new Random();


         // nextInt(1000) yields 0 to 999 inclusive.
         acak = rand.nextInt(1000);


        // The permission request is asynchronous, so both export buttons are wired immediately
        // whether or not the user has granted storage access yet.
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
     * Requests write access to external storage only when it is not already granted; the answer is
     * not awaited here.
     */
    private void askPermissions() {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST);
        }
    }

    /**
     * Shows a non-cancelable dialog, waits one second, captures layScreen as a bitmap and writes
     * it to dir2/resume<acak>.png. After a successful write it changes the message, waits two more
     * seconds, dismisses the dialog and opens the image in a viewer app. On any failure it
     * dismisses the dialog and shows a toast instead.
     */
    public void convertXmlToPng() {

        // The dialog cannot be cancelled by the user, so every path below must dismiss it or it
        // stays on screen.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.savedpng));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // A single one-second tick used purely as a delay; onFinish runs on the main thread, which
        // is why it may touch layScreen directly.
        new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // getDrawingCache only returns a bitmap while caching is enabled on the view, so
                // this call has to come first.
                layScreen.setDrawingCacheEnabled(true);
                Bitmap bitmap = layScreen.getDrawingCache();
                // PNG exports go to dir2, the same folder the profile photo is read from, while
                // the PDF path below uses dir.
                File folder = new File(MenuActivity.dir2+"/");
                String fileName = "resume"+acak+".png";
                File file = new File(folder, fileName);
                String savedImagePath = file.getAbsolutePath();
                Log.i("Path of saved image.", savedImagePath);

                System.err.print("Path of saved image." + savedImagePath);


                // Any exception from opening, compressing or writing the file lands in the catch
                // below, which also dismisses the dialog.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // Quality 100 is passed, but PNG is lossless and ignores the quality value.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    progressDialog.setMessage(getString(R.string.open2));

                    // A second delay of two seconds keeps the "opening" message visible before the
                    // viewer launches.
                    new CountDownTimer(2000, 1000) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {

                            progressDialog.dismiss();
                            // ACTION_VIEW needs the data URI and type set by getPNGIntent before
                            // startActivity is called.
                            Intent pngIntent = new Intent(android.content.Intent.ACTION_VIEW);
                            getPNGIntent(file, pngIntent);

                            startActivity(pngIntent);


                        }
                    }.start();


                }catch (Exception e){
                    Log.e("Template4", "cannot write " + savedImagePath, e);
                    progressDialog.dismiss();
                    Toast.makeText(Template4.this, R.string.savefailed, Toast.LENGTH_LONG).show();
                }
            }
        }.start();


    }
    /**
     * Shows a non-cancelable dialog, waits two seconds, updates the message, waits another two
     * seconds, then dismisses the dialog and hands layScreen to PdfGenerator. The library writes
     * resume<acak> under MenuActivity.dir and opens it afterwards because of the OPEN action.
     */
    public void convertXmlToPdf(){
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.saved));
        progressDialog.show();
        // The dialog is made non-cancelable just after show(); it is dismissed only when the
        // second timer finishes.
        progressDialog.setCancelable(false);
        // Two chained two-second delays, about four seconds in all, run before PDF generation
        // begins.
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {
                progressDialog.setMessage(getString(R.string.open));
                new CountDownTimer(2000, 1000) {

                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        // The dialog closes before generation starts, so no progress is shown
                        // while the PDF is being built.
                        progressDialog.dismiss();
                        // The PDF is built from the view with id layScreen in this activity, the
                        // same view the PNG export captures.
                        PdfGenerator.getBuilder()
                                .setContext(Template4.this)
                                .fromViewIDSource()
                                .fromViewID(Template4.this,
                                        R.id.layScreen)
                                .setFileName("resume"+acak)
                                .setFolderNameOrPath(MenuActivity.dir+"/")
                                .actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.OPEN)
                                .build(new PdfGeneratorListener() {

                                    // Failure and log callbacks simply hand off to the library's
                                    // default listener behaviour.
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
                                        //When PDF generation begins to start
                                    }

                                    @Override
                                    public void onFinishPDFGeneration() {
                                        //When PDF generation is finished
                                    }

                                    // After a successful PDF, a PNG snapshot of the same view is
                                    // also written to dir/resume<acak>.png, next to the PDF,
                                    // before the library's own success handling runs.
                                    @Override
                                    public void onSuccess(SuccessResponse response) {
                                        layScreen.setDrawingCacheEnabled(true);
                                        Bitmap bitmap = layScreen.getDrawingCache();
                                        File folder = new File(MenuActivity.dir+"/");
                                        String fileName = "resume"+acak+".png";
                                        File file = new File(folder, fileName);
                                        String savedImagePath = file.getAbsolutePath();
                                        Log.i("Path of saved image.", savedImagePath);
                                        System.err.print("Path of saved image." + savedImagePath);

                                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                            fileOutputStream.flush();
                                            fileOutputStream.close();


                                        }catch (Exception e) {

                                        }

                                        // The library's default success handling runs after the
                                        // PNG write, whether or not that write succeeded.
                                        super.onSuccess(response);
                                    }

                                });
                    }
                }.start();
            }
        }.start();



    }
    /**
     * Converts the file to a FileProvider content URI and fills the intent for viewing it as a
     * PDF.
     */
    private void getPDFIntent(File file, Intent it) {

        Uri path = getUriForFile(file);
        getPDFIntent(path, it);
    }

    /**
     * Converts the file to a FileProvider content URI and fills the intent for viewing it as an
     * image.
     */
    private void getPNGIntent(File file, Intent it) {

        Uri path = getUriForFile(file);
        getPNGIntent(path, it);
    }

    /**
     * Both branches set the same URI, the application/pdf type, the stream extra and the read and
     * write grant flags; only Android O and later also receive EXTRA_INITIAL_URI. The grant flags
     * let the receiving app open a content URI it does not own.
     */
    private void getPDFIntent(Uri path, Intent it) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            it.putExtra(Intent.EXTRA_STREAM, path);
            it.putExtra(DocumentsContract.EXTRA_INITIAL_URI, path);
            it.setDataAndType(path,"application/pdf");


            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        }
        else
        {
            it.setDataAndType(path,"application/pdf");
            it.putExtra(Intent.EXTRA_STREAM, path);
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        }

    }
    private void getPNGIntent(Uri path, Intent it) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            it.putExtra(Intent.EXTRA_STREAM, path);
            it.putExtra(DocumentsContract.EXTRA_INITIAL_URI, path);
            it.setDataAndType(path,"image/*");


            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        }
        else
        {
            it.setDataAndType(path,"image/*");
            it.putExtra(Intent.EXTRA_STREAM, path);
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        }


    }
    /**
     * The authority is the package name plus ".xmlToPdf.provider"; FileProvider throws
     * IllegalArgumentException if no provider with that authority is declared or if the file lies
     * outside the paths that provider allows.
     */
    private Uri getUriForFile(File file) {

        return FileProvider.getUriForFile(this, getPackageName()+".xmlToPdf.provider", file);
    }
}

/*
 * Shows a resume screen whose text, skill levels and photo come from saved preferences, and
 * exports that screen as a PNG image or a PDF. onCreate binds the views, fills them through the
 * LoadData helpers, then reads the text back to hide empty rows, so the steps must run in that
 * order. Both exports capture the same root view, layScreen, and name their files with the random
 * suffix acak, which is chosen once per activity instance. PNG files go to MenuActivity.dir2 and
 * are opened through a content URI; PDF files go to MenuActivity.dir and are opened by
 * PdfGenerator itself.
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
 * Activity for one resume template; all state lives in view fields bound in onCreate plus the file
 * suffix acak.
 */
public class Template2 extends AppCompatActivity {
    /**
     * Views come in numbered slots one to five per section, and the slot number matches the number
     * in the LoadData method that fills it.
     */
    TextView txtTitleExperience1, txtTitleExperience2, txtTitleExperience3, txtTitleExperience4, txtTitleExperience5;
    TextView txtTitlePosition1, txtTitlePosition2, txtTitlePosition3, txtTitlePosition4, txtTitlePosition5;
    TextView txtDescription, txtCurrentJob, txtName, txtViewaddres, txtViewEmail, txtViewTelephon;
    TextView txtTitleDate, txtTitleSex, txtTitleStatus, txtTitleAdres, txtTitleSkill;
    TextView txtTitleschool, txtTitleschool2, txtTitleschool3, txtTitleschool4, txtTitleschool5;
    TextView txtlanguage, txtHoby2, txtTitledegree, txtTitledegree2, txtTitledegree3, txtTitledegree4, txtTitledegree5;
    TextView txtTitleSkill2, txtTitleSkill3, txtTitleSkill4, txtTitleSkill5;
    /**
     * Progress bars and rating bars show the same five skill levels; both are filled from the same
     * SharedValueN calls.
     */
    ProgressBar progressBar, progressBar2, progressBar3, progressBar4, progressBar5;
    RatingBar rateSkill1, rateSkill2, rateSkill3, rateSkill4, rateSkill5;
    CircleImageView imgProfile;
    RelativeLayout layScreen;
    RelativeLayout btnXMLtoPDF;
    RelativeLayout btnXMLtoPNG;
    /**
     * Random suffix from 0 to 999 for exported file names, drawn once in onCreate; every export
     * from the same screen reuses it, so a second export overwrites the first file of the same
     * type.
     */
    int acak;
    /**
     * Request code passed with the storage permission request, which identifies that request's
     * result.
     */
    static final int REQUEST = 1232;


    /**
     * Builds the screen in four ordered steps: bind views, load saved values into them, hide
     * sections whose text came back empty, then load the photo and wire the two export buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume2);

        //DEKLARASI XML
        txtTitleExperience1 =  findViewById(R.id.txtTitleExperience1);
        // Every findViewById here must run before the LoadData calls below, which write straight
        // into these fields; a field left unbound would reach those helpers as null.
        txtTitleExperience2 =  findViewById(R.id.txtTitleExperience2);
        txtTitleExperience3 =  findViewById(R.id.txtTitleExperience3);
        txtTitleExperience4 =  findViewById(R.id.txtTitleExperience4);
        txtTitleExperience5 =  findViewById(R.id.txtTitleExperience5);
        txtTitlePosition1 =  findViewById(R.id.txtTitlePosition1);
        txtTitlePosition2 =  findViewById(R.id.txtTitlePosition2);
        txtTitlePosition3 =  findViewById(R.id.txtTitlePosition3);
        txtTitlePosition4 =  findViewById(R.id.txtTitlePosition4);
        txtTitlePosition5 =  findViewById(R.id.txtTitlePosition5);
        txtDescription =  findViewById(R.id.txtDescription);
        txtCurrentJob =  findViewById(R.id.txtCurrentJob);
        txtName =  findViewById(R.id.txtName);
        txtViewaddres =  findViewById(R.id.txtViewaddres);
        txtViewEmail =  findViewById(R.id.txtViewEmail);
        txtViewTelephon =  findViewById(R.id.txtViewTelephon);
        txtTitleDate =  findViewById(R.id.txtTitleDate);
        txtTitleSex =  findViewById(R.id.txtTitleSex);
        txtTitleStatus =  findViewById(R.id.txtTitleStatus);
        txtTitleAdres =  findViewById(R.id.txtTitleAdres);
        txtTitleschool =  findViewById(R.id.txtTitleschool);
        txtTitleschool2 =  findViewById(R.id.txtTitleschool2);
        txtTitleschool3 =  findViewById(R.id.txtTitleschool3);
        txtTitleschool4 =  findViewById(R.id.txtTitleschool4);
        txtTitleschool5 =  findViewById(R.id.txtTitleschool5);
        txtlanguage =  findViewById(R.id.txtlanguage);
        txtHoby2=  findViewById(R.id.txtHobyView);
        txtTitledegree = findViewById(R.id.txtTitledegree);
        txtTitledegree2 =  findViewById(R.id.txtTitledegree2);
        txtTitledegree3 =  findViewById(R.id.txtTitledegree3);
        txtTitledegree4 =  findViewById(R.id.txtTitledegree4);
        txtTitledegree5 =  findViewById(R.id.txtTitledegree5);
        txtTitleSkill =  findViewById(R.id.txtTitleSkill);
        txtTitleSkill2 =  findViewById(R.id.txtTitleSkill2);
        txtTitleSkill3 =  findViewById(R.id.txtTitleSkill3);
        txtTitleSkill4 =  findViewById(R.id.txtTitleSkill4);
        txtTitleSkill5 =  findViewById(R.id.txtTitleSkill5);
        progressBar =  findViewById(R.id.progressBar);
        progressBar2 =  findViewById(R.id.progressBar2);
        progressBar3 =  findViewById(R.id.progressBar3);
        progressBar4 =  findViewById(R.id.progressBar4);
        progressBar5 =  findViewById(R.id.progressBar5);
        rateSkill1 = findViewById(R.id.rateSkill1);
        rateSkill2 = findViewById(R.id.rateSkill2);
        rateSkill3 = findViewById(R.id.rateSkill3);
        rateSkill4 = findViewById(R.id.rateSkill4);
        rateSkill5 = findViewById(R.id.rateSkill5);

        //LOAD DATA
        LoadDataSkill.SharedValue1(this,rateSkill1);
        // The same SharedValueN method is overloaded for RatingBar and ProgressBar, so skill N's
        // saved level appears on both widgets; slot 1 fills rateSkill1 and progressBar.
        LoadDataSkill.SharedValue2(this,rateSkill2);
        LoadDataSkill.SharedValue3(this,rateSkill3);
        LoadDataSkill.SharedValue4(this,rateSkill4);
        LoadDataSkill.SharedValue5(this,rateSkill5);
        LoadDataSkill.SharedValue1(this,progressBar);
        LoadDataSkill.SharedValue2(this,progressBar2);
        LoadDataSkill.SharedValue3(this,progressBar3);
        LoadDataSkill.SharedValue4(this,progressBar4);
        LoadDataSkill.SharedValue5(this,progressBar5);
        LoadDataSkill.SharedSkill1(this, txtTitleSkill);
        LoadDataSkill.SharedSkill2(this, txtTitleSkill2);
        LoadDataSkill.SharedSkill3(this,txtTitleSkill3);
        LoadDataSkill.SharedSkill4(this,txtTitleSkill4);
        LoadDataSkill.SharedSkill5(this,txtTitleSkill5);
        // Experience titles and positions fill separate views per slot, and only the titles decide
        // below whether a slot's row stays visible.
        LoadDataExperience.SharedExperience1(this,txtTitleExperience1);
        LoadDataExperience.SharedExperience2(this,txtTitleExperience2);
        LoadDataExperience.SharedExperience3(this,txtTitleExperience3);
        LoadDataExperience.SharedExperience4(this,txtTitleExperience4);
        LoadDataExperience.SharedExperience5(this,txtTitleExperience5);
        LoadDataExperience.SharedPosition1(this,txtTitlePosition1);
        LoadDataExperience.SharedPosition2(this,txtTitlePosition2);
        LoadDataExperience.SharedPosition3(this,txtTitlePosition3);
        LoadDataExperience.SharedPosition4(this,txtTitlePosition4);
        LoadDataExperience.SharedPosition5(this,txtTitlePosition5);
        // Education is split into major (degree views) and school name (school views) for each of
        // the five slots.
        LoadDataEducation.SharedMajor1(this, txtTitledegree);
        LoadDataEducation.SharedMajor2(this, txtTitledegree2);
        LoadDataEducation.SharedMajor3(this,txtTitledegree3);
        LoadDataEducation.SharedMajor4(this,txtTitledegree4);
        LoadDataEducation.SharedMajor5(this,txtTitledegree5);
        LoadDataEducation.SharedEdu1(this,txtTitleschool);
        LoadDataEducation.SharedEdu2(this,txtTitleschool2);
        LoadDataEducation.SharedEdu3(this,txtTitleschool3);
        LoadDataEducation.SharedEdu4(this,txtTitleschool4);
        LoadDataEducation.SharedEdu5(this,txtTitleschool5);
        // Personal details fill the side column; the address is loaded twice, into txtTitleAdres
        // here and into txtViewaddres with the contact lines.
        LoadDataPersonal.SharedBirth(this,txtTitleDate);
        LoadDataPersonal.SharedSex(this, txtTitleSex);
        LoadDataPersonal.SharedMarry(this, txtTitleStatus);
        LoadDataPersonal.SharedAddres(this, txtTitleAdres);
        LoadDataPersonal.SharedBio(this, txtDescription);
        LoadDataPersonal.SharedPosition(this, txtCurrentJob);
        LoadDataPersonal.SharedName(this, txtName);
        // Second address load targets the contact block, so both address views always show the
        // same stored value.
        LoadDataPersonal.SharedAddres(this, txtViewaddres);
        LoadDataPersonal.SharedEmail(this, txtViewEmail);
        LoadDataPersonal.SharedPhone(this, txtViewTelephon);
        // Language and hobby text go into single views each, not numbered slots.
        LoadDataLangHoby.SharedLang(this, txtlanguage);
        LoadDataLangHoby.SharedHoby(this, txtHoby2);

        //SET VISIBILITY GONE ON EMPTY TEXT
        if(txtTitleschool.getText ().toString ().equals (""))findViewById(R.id.laySchool1).setVisibility(RelativeLayout.GONE);
        else findViewById(R.id.laySchool1).setVisibility(RelativeLayout.VISIBLE);

        // Visibility depends on text the LoadData calls just wrote, so this block must stay after
        // them; run earlier, every checked row would read empty and be hidden. GONE removes the
        // row from layout, so later rows move up instead of leaving a gap. School rows are checked
        // for the first three slots only.
        if(txtTitleschool2.getText ().toString ().equals (""))findViewById(R.id.laySchool2).setVisibility(RelativeLayout.GONE);
        else findViewById(R.id.laySchool2).setVisibility(RelativeLayout.VISIBLE);

        if(txtTitleschool3.getText ().toString ().equals (""))findViewById(R.id.laySchool3).setVisibility(RelativeLayout.GONE);
        else findViewById(R.id.laySchool3).setVisibility(RelativeLayout.VISIBLE);


        // Experience rows are shown or hidden by the title text alone; a slot with a position but
        // no title is hidden, position included.
        if(txtTitleExperience1.getText ().toString ().equals (""))findViewById(R.id.layExperien1).setVisibility(RelativeLayout.GONE);
        else findViewById(R.id.layExperien1).setVisibility(RelativeLayout.VISIBLE);

        if(txtTitleExperience2.getText ().toString ().equals (""))findViewById(R.id.layExperien2).setVisibility(RelativeLayout.GONE);
        else findViewById(R.id.layExperien2).setVisibility(RelativeLayout.VISIBLE);

        if(txtTitleExperience3.getText ().toString ().equals (""))findViewById(R.id.layExperien3).setVisibility(RelativeLayout.GONE);
        else findViewById(R.id.layExperien3).setVisibility(RelativeLayout.VISIBLE);

        if(txtTitleExperience4.getText ().toString ().equals (""))findViewById(R.id.layExperien4).setVisibility(RelativeLayout.GONE);
        else findViewById(R.id.layExperien4).setVisibility(RelativeLayout.VISIBLE);

        if(txtTitleExperience5.getText ().toString ().equals (""))findViewById(R.id.layExperien5).setVisibility(RelativeLayout.GONE);
        else findViewById(R.id.layExperien5).setVisibility(RelativeLayout.VISIBLE);

        // Skill rows are keyed on the skill name, so a saved level with no name is not shown on
        // either bar.
        if(txtTitleSkill.getText ().toString ().equals (""))findViewById(R.id.laySkill1).setVisibility(RelativeLayout.GONE);
        else findViewById(R.id.laySkill1).setVisibility(RelativeLayout.VISIBLE);

        if(txtTitleSkill2.getText ().toString ().equals (""))findViewById(R.id.laySkill2).setVisibility(RelativeLayout.GONE);
        else findViewById(R.id.laySkill2).setVisibility(RelativeLayout.VISIBLE);

        if(txtTitleSkill3.getText ().toString ().equals (""))findViewById(R.id.laySkill3).setVisibility(RelativeLayout.GONE);
        else findViewById(R.id.laySkill3).setVisibility(RelativeLayout.VISIBLE);

        if(txtTitleSkill4.getText ().toString ().equals (""))findViewById(R.id.laySkill4).setVisibility(RelativeLayout.GONE);
        else findViewById(R.id.laySkill4).setVisibility(RelativeLayout.VISIBLE);

        if(txtTitleSkill5.getText ().toString ().equals (""))findViewById(R.id.laySkill5).setVisibility(RelativeLayout.GONE);
        else findViewById(R.id.laySkill5).setVisibility(RelativeLayout.VISIBLE);


        //LOAD PHOTO
        imgProfile = findViewById(R.id.imgProfile);
        // The photo file name is stored under the key SharedPhoto in preferences of the same name,
        // and the file is read from MenuActivity.dir2.
        SharedPreferences prefs = getSharedPreferences("SharedPhoto", Context.MODE_PRIVATE);
                // Picasso loads the file off the main thread and sets it into imgProfile when
                // done; the NO_CACHE memory policy skips Picasso's memory cache, so a photo
                // replaced under the same file name shows its new content.
                String photoData = prefs.getString("SharedPhoto", "");
                Picasso.get()
                        .load(new File(MenuActivity.dir2+"/"+photoData))
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(imgProfile);

        //DEKLARASI
        layScreen = findViewById(R.id.layScreen);
        // Example: nextInt(1000) returning 42 gives files resume42.png and resume42.pdf for every
        // export from this screen.
        Random r = new Random();
        acak = r.nextInt(1000);
        // Asks for storage write permission once on open, before the user can press either export
        // button.
        askPermissions();

        // The PDF button is a layout, not a Button, made clickable by its listener.
        btnXMLtoPDF = findViewById(R.id.layxmlpdf);
        btnXMLtoPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                convertXmlToPdf ();
            }
        });

        // The PNG button works the same way and starts convertXmlToPng.
        btnXMLtoPNG = findViewById(R.id.layxmlpng);
        btnXMLtoPNG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                convertXmlToPng();
            }
        });
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE only when it is not already granted; the answer arrives
     * asynchronously, so exports can start before the user has replied.
     */
    private void askPermissions() {
        if (ContextCompat.checkSelfPermission (this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions (this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST);
        }
    }

    /**
     * Saves layScreen as a PNG in MenuActivity.dir2 and then opens it in a viewer. A
     * non-cancelable dialog stays up for one second, the bitmap is written, the message changes,
     * and after two more seconds the dialog closes and a view intent starts.
     */
    public void convertXmlToPng() {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog (Template2.this);
        progressDialog.setMessage (getString (R.string.savedpng));
        progressDialog.setCancelable (false);

        progressDialog.show ();
        // CountDownTimer runs onFinish on the main thread after the delay, so the view capture
        // below happens on the UI thread as it must.
        new CountDownTimer (1000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {

                // Enabling the drawing cache makes getDrawingCache return a bitmap of layScreen as
                // currently drawn, including any rows hidden in onCreate.
                layScreen.setDrawingCacheEnabled(true);
                Bitmap bitmap = layScreen.getDrawingCache();

                File folder = new File(MenuActivity.dir2+"/");
                // Same name on every press here, for example resume42.png, so repeated saves
                // replace the earlier file.
                String fileName = "resume" + acak + ".png";
                final File fileSaved = new File (folder, fileName);
                String path = fileSaved.getAbsolutePath();
                Log.i("Path of saved image.", path);
                System.err.print("Path of saved image." + path);
                // Try-with-resources closes the stream even when compress throws; any failure
                // jumps to the catch, which closes the dialog and shows a toast instead of opening
                // a viewer.
                try (FileOutputStream outputStream = new FileOutputStream (fileSaved)) {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress (Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush ();
                    outputStream.close ();
                    progressDialog.setMessage(getString(R.string.open2));
                    // Second timer keeps the open message visible for two seconds before the
                    // viewer starts.
                    new CountDownTimer (2000, 1000){
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }
                        @Override
                        public void onFinish() {
                            progressDialog.dismiss ();
                            // The intent gets a content URI, type and grant flags from
                            // getPNGIntent; startActivity throws if no installed app can view
                            // images.
                            Intent page = new Intent(Intent.ACTION_VIEW);
                            getPNGIntent (fileSaved, page);
                            startActivity (page);
                        }
                    }.start();

                } catch (Exception e) {
                    Log.e ("Template2", "cannot write " + path, e);
                    progressDialog.dismiss ();
                    Toast.makeText (Template2.this, R.string.savefailed, Toast.LENGTH_LONG).show ();
                }
            }
        }.start();

    }


    /**
     * Exports layScreen as a PDF after two timed dialog messages of two seconds each. The dialog
     * closes before PdfGenerator starts, and the library opens the finished file itself because of
     * the OPEN action.
     */
    public void convertXmlToPdf() {
        final ProgressDialog progressDialog = new ProgressDialog (Template2.this);
        progressDialog.setMessage (getString (R.string.saved));
        progressDialog.show ();
        // setCancelable is called after show here, but it still takes effect on the already shown
        // dialog.
        progressDialog.setCancelable (false);

        new CountDownTimer (2000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                progressDialog.setMessage (getString (R.string.open));
                    new CountDownTimer (2000, 1000){
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }
                    @Override
                    public void onFinish() {
                        progressDialog.dismiss ();

                        // The builder renders the view with id layScreen from this activity into a
                        // PDF named from acak, for example resume42, inside MenuActivity.dir.
                        PdfGenerator.getBuilder ()
                                .setContext (Template2.this)
                                .fromViewIDSource()
                                .fromViewID (Template2.this, R.id.layScreen)
                                .setFileName ("resume" + acak)
                                .setFolderNameOrPath (MenuActivity.dir + "/")
                                .actionAfterPDFGeneration (PdfGenerator.ActionAfterPDFGeneration.OPEN)
                                .build (new PdfGeneratorListener () {
                                    // Failure and log callbacks only pass through to the
                                    // listener's own behavior; no toast is shown here on failure.
                                    @Override
                                    public void onFailure(FailureResponse failureResponse) {
                                        super.onFailure (failureResponse);
                                    }

                                    @Override
                                    public void showLog(String log) {
                                        super.showLog (log);
                                    }
                                    @Override
                                    public void onStartPDFGeneration() {
                                    }
                                    @Override
                                    public void onFinishPDFGeneration() {
                                    }
                                    // On success a PNG snapshot is also written next to the PDF in
                                    // MenuActivity.dir, using the same resume plus acak base name;
                                    // errors while writing it are ignored and the success call
                                    // still goes on.
                                    @Override
                                    public void onSuccess(SuccessResponse response) {
                                        layScreen.setDrawingCacheEnabled(true);
                                        Bitmap bitmap = layScreen.getDrawingCache();

                                        File folder = new File(MenuActivity.dir+"/");
                                        String fileName = "resume" + acak + ".png";
                                        File fileSaved = new File (folder, fileName);
                                        String path = fileSaved.getAbsolutePath ();
                                        Log.i ("Path of saved image.", path);
                                        System.err.print ("Path of saved image." + path);
                                        try (FileOutputStream outputStream = new FileOutputStream (fileSaved)) {
                                            bitmap.compress (Bitmap.CompressFormat.PNG, 100, outputStream);
                                            outputStream.flush ();
                                            outputStream.close ();
                                        } catch (Exception e) {
                                        }

                                        super.onSuccess (response);
                                    }
                                });
                    }
                }.start();
            }
        }.start();
    }

    /**
     * Builds a PDF viewing intent from a file by first converting it to a content URI.
     */
    private void getPDFIntent(File file, Intent pdfFileIntent){
        Uri path = getUriForFile(file);
        getPDFIntent (path, pdfFileIntent);
    }

    /**
     * File variant used by the PNG export; the URI conversion can throw if the file is outside the
     * provider's configured paths.
     */
    private void getPNGIntent(File file, Intent pngFileIntent){
        Uri path = getUriForFile(file);
        getPNGIntent (path, pngFileIntent);
    }

    /**
     * Fills an intent so another app can open the PDF at this URI with read and write grants.
     */
    private void getPDFIntent(Uri path, Intent pdfFileIntent){
        // EXTRA_INITIAL_URI exists only from API 26, so it is added only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pdfFileIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, path);
        }

        pdfFileIntent.putExtra(Intent.EXTRA_STREAM, path);
        // setDataAndType sets both fields together; setting data and type in separate calls would
        // clear the one set first.
        pdfFileIntent.setDataAndType(path,"application/pdf");
        // The grant flags let the receiving app open the content URI without holding storage
        // permission.
        pdfFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pdfFileIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * Same as the PDF variant but with the wildcard image type, so any image viewer can handle the
     * intent.
     */
    private void getPNGIntent(Uri path, Intent pngFileIntent){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pngFileIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, path);
        }
        pngFileIntent.putExtra(Intent.EXTRA_STREAM, path);
        pngFileIntent.setDataAndType(path,"image/*");
        pngFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pngFileIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * Get a content URI for the file through the app's FileProvider.
     */
    private Uri getUriForFile(File file) {
        // The authority is the package name plus .xmlToPdf.provider; FileProvider throws
        // IllegalArgumentException when no provider with that authority covers the file's
        // directory, which callers here do not catch outside the PNG try block.
        return FileProvider.getUriForFile (this, getPackageName () + ".xmlToPdf.provider", file);
    }
}

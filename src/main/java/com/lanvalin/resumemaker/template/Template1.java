/*
 * Shows a resume filled from stored user data and exports it as a PNG image or a PDF. In onCreate
 * the LoadData helpers fill each numbered slot, rows with empty text are hidden, and the profile
 * photo is loaded from a file. Both exports capture the layScreen view and name the output resume
 * plus the random number acak. The PNG path writes the bitmap itself and opens it through a
 * FileProvider URI. The PDF path hands the view to PdfGenerator, which opens the result and, on
 * success, also writes a PNG snapshot. CountDownTimers and a ProgressDialog pace the steps on the
 * main thread.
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
 * An activity whose state lives in view fields bound once in onCreate; the export methods read
 * layScreen and acak, so they depend on onCreate having run first.
 */
public class Template1 extends AppCompatActivity {

    /**
     * Request code sent with the storage permission request in askPermissions.
     */
    static final int REQUEST = 1232;
    /**
     * Views come in numbered slots 1 to 5 per section, each paired with the LoadData helper method
     * that has the same number.
     */
    TextView txtCurrentJob, txtName,txtViewaddres, txtViewEmail,txtViewTelephon,
    txtTitlePosition1,txtTitlePosition2,txtTitlePosition3,txtTitlePosition4,txtTitlePosition5,
            txtTitleDate,txtTitleSex,txtTitleStatus,txtTitleAdres,txtTitleSkill,txtTitleSkill2,txtTitleSkill3,txtTitleSkill4,txtTitleSkill5,
    txtTitleschool,txtTitleschool2,txtTitleschool3,txtTitleschool4,txtTitleschool5,txtTitledegree,txtTitledegree2,
                    txtTitledegree3,txtTitledegree4,txtTitledegree5,
            txtTitleExperience1, txtTitleExperience2, txtTitleExperience3,txtTitleExperience4,txtTitleExperience5,
            txtlanguage, txtHoby2,txtDescription;
    CircleImageView imgProfile;
    ProgressBar progressBar,progressBar2,progressBar3,progressBar4,progressBar5;
    RatingBar rateSkill1,rateSkill2,rateSkill3,rateSkill4,rateSkill5;

    RelativeLayout layScreen;
    RelativeLayout btnXMLtoPDF,btnXMLtoPNG;

    /**
     * Set once per onCreate to a value from 0 to 999 and reused by every export, so repeated
     * exports from one screen write to the same file names.
     */
    int acak;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume1);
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

        // For each skill slot N, SharedValueN is called twice, once with rateSkillN and once with
        // progressBarN, so both widgets of a slot are fed from the same stored entry.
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
        LoadDataSkill.SharedSkill1(this,txtTitleSkill);
        LoadDataSkill.SharedSkill2(this,txtTitleSkill2);
        LoadDataSkill.SharedSkill3(this,txtTitleSkill3);
        LoadDataSkill.SharedSkill4(this,txtTitleSkill4);
        LoadDataSkill.SharedSkill5(this,txtTitleSkill5);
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
        LoadDataEducation.SharedMajor1(this,txtTitledegree);
        LoadDataEducation.SharedMajor2(this,txtTitledegree2);
        LoadDataEducation.SharedMajor3(this,txtTitledegree3);
        LoadDataEducation.SharedMajor4(this,txtTitledegree4);
        LoadDataEducation.SharedMajor5(this,txtTitledegree5);
        LoadDataEducation.SharedEdu1(this,txtTitleschool);
        LoadDataEducation.SharedEdu2(this,txtTitleschool2);
        LoadDataEducation.SharedEdu3(this,txtTitleschool3);
        LoadDataEducation.SharedEdu4(this,txtTitleschool4);
        LoadDataEducation.SharedEdu5(this,txtTitleschool5);
        // The personal helpers fill both the detail rows and the header; the loading must finish
        // before the visibility checks below, which read the text these calls set.
        LoadDataPersonal.SharedBirth(this,txtTitleDate);
        LoadDataPersonal.SharedSex(this,txtTitleSex);
        LoadDataPersonal.SharedMarry(this,txtTitleStatus);
        LoadDataPersonal.SharedAddres(this,txtTitleAdres);
        LoadDataPersonal.SharedBio(this,txtDescription);
        LoadDataPersonal.SharedPosition(this,txtCurrentJob);
        LoadDataPersonal.SharedName(this,txtName);
        // SharedAddres is called a second time here, so the header line and the details row
        // txtTitleAdres show the same address.
        LoadDataPersonal.SharedAddres(this,txtViewaddres);
        LoadDataPersonal.SharedEmail(this,txtViewEmail);
        LoadDataPersonal.SharedPhone(this,txtViewTelephon);
        LoadDataLangHoby.SharedLang(this,txtlanguage);
        LoadDataLangHoby.SharedHoby(this,txtHoby2);


        // A slot whose loaded text is empty gets GONE, so it takes no space in the layout or in
        // the exported capture. Only school rows 1 to 3 and experience rows 1 to 4 are toggled
        // here; other rows keep the visibility set in the layout file.
        if (txtTitleschool.getText().toString().equals("")){
            findViewById(R.id.laySchool1).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySchool1).setVisibility(View.VISIBLE);
        }
        if (txtTitleschool2.getText().toString().equals("")){
            findViewById(R.id.laySchool2).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySchool2).setVisibility(View.VISIBLE);
        }
        if (txtTitleschool3.getText().toString().equals("")){
            findViewById(R.id.laySchool3).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySchool3).setVisibility(View.VISIBLE);
        }
        if (txtTitleExperience1.getText().toString().equals("")){
            findViewById(R.id.layExperien1).setVisibility(View.GONE);
        }else{
            findViewById(R.id.layExperien1).setVisibility(View.VISIBLE);
        }
        if (txtTitleExperience2.getText().toString().equals("")){
            findViewById(R.id.layExperien2).setVisibility(View.GONE);
        }else{
            findViewById(R.id.layExperien2).setVisibility(View.VISIBLE);
        }
        if (txtTitleExperience3.getText().toString().equals("")){
            findViewById(R.id.layExperien3).setVisibility(View.GONE);
        }else{
            findViewById(R.id.layExperien3).setVisibility(View.VISIBLE);
        }
        if (txtTitleExperience4.getText().toString().equals("")){
            findViewById(R.id.layExperien4).setVisibility(View.GONE);
        }else{
            findViewById(R.id.layExperien4).setVisibility(View.VISIBLE);
        }

        // All five skill rows are toggled by their title text; a skill with a rating but no title
        // is hidden along with its bars.
        if (txtTitleSkill.getText().toString().equals("")){
            findViewById(R.id.laySkill1).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySkill1).setVisibility(View.VISIBLE);
        }
        if (txtTitleSkill2.getText().toString().equals("")){
            findViewById(R.id.laySkill2).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySkill2).setVisibility(View.VISIBLE);
        }
        if (txtTitleSkill3.getText().toString().equals("")){
            findViewById(R.id.laySkill3).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySkill3).setVisibility(View.VISIBLE);
        }
        if (txtTitleSkill4.getText().toString().equals("")){
            findViewById(R.id.laySkill4).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySkill4).setVisibility(View.VISIBLE);
        }
        if (txtTitleSkill5.getText().toString().equals("")){
            findViewById(R.id.laySkill5).setVisibility(View.GONE);
        }else{
            findViewById(R.id.laySkill5).setVisibility(View.VISIBLE);
        }

        imgProfile = findViewById(R.id.imgProfile);
        // The photo file name is read from the preferences file "SharedPhoto" under a key of the
        // same name and joined to MenuActivity.dir2 below.
        SharedPreferences prefs = getSharedPreferences("SharedPhoto", Context.MODE_PRIVATE);
        String photoData = prefs.getString("SharedPhoto", "");


        // Both no-cache policies make Picasso read the file again each time, so a photo replaced
        // under the same name is not served from its memory cache.
        Picasso.get().load(new File(MenuActivity.dir2 + "/"+photoData )).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgProfile);


        // The view captured by both the PNG and the PDF export.
        layScreen = findViewById(R.id.layScreen);

        Random r = new Random();

        // nextInt(1000) returns 0 to 999; for example 42 gives the names resume42.png and resume42
        // for the PDF.
        acak = r.nextInt(1000);

        //Needing permission for create file. See this.askPermissions() method.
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
     * Asks for WRITE_EXTERNAL_STORAGE only when it is not yet granted. requestPermissions returns
     * at once and the user answers later, so an export can start before the answer arrives.
     */
    private void askPermissions() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int grant = ContextCompat.checkSelfPermission(this, permission);
        if (grant != PackageManager.PERMISSION_GRANTED) {
            String[] permission_list = new String[1];
            permission_list[0] = permission;
            ActivityCompat.requestPermissions(this, permission_list, REQUEST);
        }
    }

    /**
     * Shows a dialog, waits one second, writes layScreen as a PNG to MenuActivity.dir2, then after
     * two more seconds dismisses the dialog and opens the image in a viewer app.
     */
    public void convertXmlToPng(){

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.savedpng));  // Setting Message
        // The dialog cannot be dismissed by the user. It is closed in the second timer below, or
        // when the write fails.
        progressDialog.setCancelable(false);
        // The dialog stays up through both timers; it is dismissed only in the inner onFinish or
        // in the catch block.
        progressDialog.show(); // Display Progress Dialog
        // Used only as a one-second delay: onTick does nothing and onFinish runs on the main
        // thread, where the view capture below must happen.
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {

                // Enabling the drawing cache makes getDrawingCache return a bitmap of layScreen as
                // it is currently drawn; the cache is left enabled afterwards.
                layScreen.setDrawingCacheEnabled(true);
                Bitmap bitmap = layScreen.getDrawingCache();

                File file = new File(MenuActivity.dir2 + "/");
                // With acak equal to 42 this gives dir2/resume42.png, overwriting any earlier
                // export from this screen.
                String fileName = "resume"+acak+".png"; // Image name
                final File fileSaved;
                fileSaved = new File(file, fileName);//file save data.location for path data
                String savedIamgePath = fileSaved.getAbsolutePath();
                Log.i("Path of saved image.", savedIamgePath);
                System.err.print("Path of saved image." + savedIamgePath);
                // Any exception inside this block, including a NullPointerException if
                // getDrawingCache returned null, leads to the failure path in the catch.
                try (FileOutputStream outputStream = new FileOutputStream(fileSaved)) {
                    // PNG is lossless, so the quality value 100 is ignored by compress.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);// fileName created write to this screen file
                    outputStream.flush();
                    outputStream.close();

                    // The message changes only after the write succeeded; the two-second timer
                    // then keeps it visible before the viewer opens.
                    progressDialog.setMessage(getString(R.string.open2));
                    //then we will open the image as we close this progress dialog
                    new CountDownTimer(2000, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }
                        public void onFinish() {
                            progressDialog.dismiss();//close progress dialog

                            //then open the saved file
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Converts the file to a content URI and fills the intent's data, type
                            // and grant flags. FileProvider.getUriForFile throws if the file lies
                            // outside the paths the provider shares.
                            getPNGIntent(fileSaved, intent);
                            // startActivity throws ActivityNotFoundException if no installed app
                            // handles ACTION_VIEW for image types.
                            startActivity(intent);
                        }
                    }.start();
                }catch (Exception e){
                    // On failure the second timer is never started, so the dialog is dismissed
                    // here and a toast replaces the viewer.
                    Log.e("Template1", "cannot write " + savedIamgePath, e);
                    progressDialog.dismiss();
                    Toast.makeText(Template1.this, R.string.savefailed, Toast.LENGTH_LONG).show();
                }
            }

        }.start();
    }

    /**
     * Shows a dialog for two seconds with one message and two seconds with another, dismisses it,
     * then starts PDF generation from layScreen into MenuActivity.dir; generation itself runs
     * after the dialog is gone.
     */
    public void convertXmlToPdf() {
        //show progress dialog
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.saved));
        progressDialog.show();
        // Called after show, but the flag still takes effect for the open dialog.
        progressDialog.setCancelable(false);
        // Both timers only add delay; every step runs in the inner onFinish on the main thread.
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                progressDialog.setMessage(getString(R.string.open));
                //then we will open pdf as we close this progress dialog

                new CountDownTimer(2000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        progressDialog.dismiss();//close progress dialog

                        //then generate and open the pdf

                        PdfGeneratorListener pdfGeneratorListener = new PdfGeneratorListener() {

                            // Only delegates to the library's default handling; the user gets no
                            // separate message on failure.
                            @Override
                            public void onFailure(FailureResponse failureResponse) {
                                super.onFailure(failureResponse);

                            }



                            // Passes library log text to the default implementation.
                            @Override
                            public void showLog(String log) {
                                super.showLog(log);
                            }



                            // Empty hooks; nothing in this activity reacts to the start or end of
                            // generation.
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

                                // After a successful PDF, the same capture is also saved as a PNG
                                // beside it in MenuActivity.dir, unlike the PNG export, which uses
                                // dir2. With acak 42 both resume42 files share one folder.
                                layScreen.setDrawingCacheEnabled(true);
                                Bitmap bitmap = layScreen.getDrawingCache();

                                File file = new File(MenuActivity.dir + "/");
                                String fileName = "resume"+acak+".png"; // Image name
                                final File fileSaved;
                                fileSaved = new File(file, fileName);//file save data.location for path data
                                String savedIamgePath = fileSaved.getAbsolutePath();
                                Log.i("Path of saved image.", savedIamgePath);
                                System.err.print("Path of saved image." + savedIamgePath);
                                // Any exception during this write is caught and ignored, so
                                // super.onSuccess runs whether or not the PNG was saved.
                                try (FileOutputStream outputStream = new FileOutputStream(fileSaved)) {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);// fileName created write to this screen file
                                    outputStream.flush();
                                    outputStream.close();

                                }catch (Exception e){

                                }

                                /*If PDF is generated successfully*/
                                super.onSuccess(response);
                            }
                        };
                        // Builds from the view with ID layScreen in this activity, names the file
                        // from acak, writes it under MenuActivity.dir and asks the library to open
                        // it afterwards; build starts generation and reports through the listener
                        // above.
                        PdfGenerator.getBuilder()
                                .setContext(Template1.this)
                                .fromViewIDSource()
                                .fromViewID(Template1.this,R.id.layScreen)
                                .setFileName("resume"+acak)
                                .setFolderNameOrPath(MenuActivity.dir + "/")
                                .actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.OPEN)
                                .build(pdfGeneratorListener);




                    }
                }.start();
            }
        }.start();
    }

    /**
     * Converts the file to a content URI through getUriForFile, then fills the intent for a PDF
     * viewer with the overload below.
     */
    private void getPDFIntent(File file, Intent intent){
        Uri path = getUriForFile(file);
        getPDFIntent(path, intent);
    }

    /**
     * Same conversion as getPDFIntent but fills the intent for an image viewer.
     */
    private void getPNGIntent(File file, Intent intent){
        Uri path = getUriForFile(file);
        getPNGIntent(path, intent);
    }

    /**
     * EXTRA_INITIAL_URI is added only on API 26 and later, where that constant exists; the read
     * and write grant flags let the receiving app open the content URI without storage permission
     * of its own.
     */
    private void getPDFIntent(Uri path, Intent intent){
        //Grant the viewing app read and write access to the file
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, path);
        }
        intent.putExtra(Intent.EXTRA_STREAM, path);
        intent.setDataAndType(path, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    private void getPNGIntent(Uri path, Intent intent){
        //Grant the viewing app read and write access to the file
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, path);
        }
        intent.putExtra(Intent.EXTRA_STREAM, path);
        intent.setDataAndType(path, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    private Uri getUriForFile(File file){
        // The authority is the package name plus ".xmlToPdf.provider"; it must equal the authority
        // of a FileProvider declared for this app, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(this, getPackageName()+".xmlToPdf.provider", file);
    }
}

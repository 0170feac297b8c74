/*
 * Fills a resume layout from stored user data, hides empty sections, and exports the on-screen
 * layout as a PNG image or a PDF. onCreate binds every view and fills it through the LoadData*
 * helpers. It then shows or hides the first three school, experience and skill blocks by whether
 * their title text is empty, loads the profile photo, and wires the two export buttons.
 * convertXmlToPng captures layScreen as a bitmap, writes it under MenuActivity.dir2 and opens it
 * through a FileProvider URI. convertXmlToPdf has PdfGenerator render the same layout into
 * MenuActivity.dir and then also saves a PNG there. Both exports share the acak number drawn once
 * in onCreate, so each export from one activity instance reuses the same file name.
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
 * Activity holding the screen for this resume template; all state lives in view fields plus the
 * acak suffix, so nothing survives recreation except what the LoadData helpers read again.
 */
public class Template10 extends AppCompatActivity {

    /**
     * Request code sent with the storage permission request in askPermissions.
     */
    static final int REQUEST = 1232;
    RelativeLayout btnXMLtoPDF;
    RelativeLayout btnXMLtoPNG;
    RelativeLayout layScreen;
    /**
     * Random suffix in 0..999 chosen once per onCreate and appended to every export name, e.g. 427
     * gives resume427.png and a PDF named resume427. Repeated exports in the same instance
     * overwrite that file, and separate instances can draw the same number.
     */
    int acak;

    /**
     * Text targets filled by the LoadData helpers; the first three school, experience and skill
     * titles also decide whether their surrounding block is shown.
     */
    TextView txtTitleExperience1,txtTitleExperience2,txtTitleExperience3,txtTitleExperience4,txtTitleExperience5,
            txtTitlePosition1,txtTitlePosition2,txtTitlePosition3,txtTitlePosition4,txtTitlePosition5, txtDescription, txtCurrentJob,
            txtViewEmail,txtViewTelephon,txtViewaddres,txtName,txtTitleAdres,txtTitleStatus,txtTitleSex,txtTitleDate,
            txtTitleschool,txtTitleschool2,txtTitleschool3,txtTitleschool4,txtTitleschool5,txtTitledegree,txtTitledegree2,txtTitledegree3,
            txtTitledegree4,txtTitledegree5, txtTitleSkill,txtTitleSkill2,txtTitleSkill3,txtTitleSkill4,txtTitleSkill5,txtHoby2,txtlanguage;

    /**
     * Each progress bar is fed by the same SharedValueN call as the rating bar of the same index,
     * so both widgets show the same skill level.
     */
    ProgressBar progressBar,progressBar2,progressBar3,progressBar4,progressBar5;
    RatingBar rateSkill1,rateSkill2,rateSkill3,rateSkill4,rateSkill5;
    CircleImageView imgProfile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout; a missing one leaves its field null
        // and the next call on it throws a NullPointerException.
        setContentView(R.layout.activity_resume7);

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

        // SharedValue1..5 are overloaded to accept a RatingBar here and a ProgressBar in the next
        // group, with the same slot number for both.
        LoadDataSkill.SharedValue1(Template10.this,rateSkill1);
        LoadDataSkill.SharedValue2(Template10.this,rateSkill2);
        LoadDataSkill.SharedValue3(Template10.this,rateSkill3);
        LoadDataSkill.SharedValue4(Template10.this,rateSkill4);
        LoadDataSkill.SharedValue5(Template10.this,rateSkill5);

        LoadDataSkill.SharedValue1(Template10.this,progressBar);
        LoadDataSkill.SharedValue2(Template10.this,progressBar2);
        LoadDataSkill.SharedValue3(Template10.this,progressBar3);
        LoadDataSkill.SharedValue4(Template10.this,progressBar4);
        LoadDataSkill.SharedValue5(Template10.this,progressBar5);

        LoadDataSkill.SharedSkill1(Template10.this,txtTitleSkill);
        LoadDataSkill.SharedSkill2(Template10.this,txtTitleSkill2);
        LoadDataSkill.SharedSkill3(Template10.this,txtTitleSkill3);
        LoadDataSkill.SharedSkill4(Template10.this,txtTitleSkill4);
        LoadDataSkill.SharedSkill5(Template10.this,txtTitleSkill5);

        LoadDataExperience.SharedExperience1(Template10.this,txtTitleExperience1);
        LoadDataExperience.SharedExperience2(Template10.this,txtTitleExperience2);
        LoadDataExperience.SharedExperience3(Template10.this,txtTitleExperience3);
        LoadDataExperience.SharedExperience4(Template10.this,txtTitleExperience4);
        LoadDataExperience.SharedExperience5(Template10.this,txtTitleExperience5);

        LoadDataExperience.SharedPosition1(Template10.this,txtTitlePosition1);
        LoadDataExperience.SharedPosition2(Template10.this,txtTitlePosition2);
        LoadDataExperience.SharedPosition3(Template10.this,txtTitlePosition3);
        LoadDataExperience.SharedPosition4(Template10.this,txtTitlePosition4);
        LoadDataExperience.SharedPosition5(Template10.this,txtTitlePosition5);


        LoadDataEducation.SharedMajor1(Template10.this,txtTitledegree);
        LoadDataEducation.SharedMajor2(Template10.this,txtTitledegree2);
        LoadDataEducation.SharedMajor3(Template10.this,txtTitledegree3);
        LoadDataEducation.SharedMajor4(Template10.this,txtTitledegree4);
        LoadDataEducation.SharedMajor5(Template10.this,txtTitledegree5);

        LoadDataEducation.SharedEdu1(Template10.this,txtTitleschool);
        LoadDataEducation.SharedEdu2(Template10.this,txtTitleschool2);
        LoadDataEducation.SharedEdu3(Template10.this,txtTitleschool3);
        LoadDataEducation.SharedEdu4(Template10.this,txtTitleschool4);
        LoadDataEducation.SharedEdu5(Template10.this,txtTitleschool5);



        // The personal fields come from one helper per value; txtViewaddres is filled by
        // SharedWeb, not by the address helper, which fills txtTitleAdres.
        LoadDataPersonal.SharedBirth(Template10.this,txtTitleDate);
        LoadDataPersonal.SharedSex(Template10.this,txtTitleSex);
        LoadDataPersonal.SharedMarry(Template10.this,txtTitleStatus);
        LoadDataPersonal.SharedAddres(Template10.this,txtTitleAdres);
        LoadDataPersonal.SharedBio(Template10.this,txtDescription);
        LoadDataPersonal.SharedPosition(Template10.this,txtCurrentJob);
        LoadDataPersonal.SharedName(Template10.this,txtName);
        LoadDataPersonal.SharedWeb(Template10.this,txtViewaddres);
        LoadDataPersonal.SharedEmail(Template10.this,txtViewEmail);
        LoadDataPersonal.SharedPhone(Template10.this,txtViewTelephon);
        LoadDataLangHoby.SharedLang(Template10.this,txtlanguage);
        LoadDataLangHoby.SharedHoby(Template10.this,txtHoby2);

        // These checks must run after the helpers above, because they read the text those helpers
        // just set. An empty title hides the whole block with GONE so it takes no space. Only
        // slots 1 to 3 are checked, so slots 4 and 5 keep whatever visibility the layout declares.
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

        // Same empty-title rule for the experience blocks; the position text is not checked, so a
        // position with no company title is hidden along with it.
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

        // Same rule for skills; the rating and progress bars inside a hidden block disappear with
        // it whatever value they hold.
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


        imgProfile = findViewById(R.id.imgProfile);
        // The photo file name is stored under the key SharedPhoto in the preferences file of the
        // same name and is resolved against MenuActivity.dir2.
        SharedPreferences prefs = getSharedPreferences("SharedPhoto",MODE_PRIVATE);
        String photoData = prefs.getString("SharedPhoto","");
        // Both NO_CACHE policies make Picasso read the file again on every visit, so a photo
        // replaced under the same file name shows its new content.
        Picasso.get().load(new File(MenuActivity.dir2+ "/" +photoData))
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(imgProfile);

        layScreen = findViewById(R.id.layScreen);
        Random rand = new Random();
        // nextInt(1000) returns 0 to 999 inclusive.
        acak = rand.nextInt(1000);


        // The permission request is asynchronous, so the buttons wired below can be tapped before
        // the user answers; a failed write in the PNG path is caught and reported with a toast.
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
            public void onClick(View v) {
                convertXmlToPng();
            }
        });
    }

    /**
     * Requests the legacy write-storage permission only when it is not already granted; the answer
     * is not read in this class.
     */
    private void askPermissions() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST);
        }
    }

    /**
     * The dialog is shown at once, the capture runs after a one-second delay, and the viewer opens
     * after a further two seconds. The dialog cannot be cancelled, so every path below must
     * dismiss it.
     */
    public void convertXmlToPng() {
        final ProgressDialog progressDialog = new ProgressDialog(Template10.this);
        progressDialog.setMessage(getString(R.string.savedpng));
        progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progressDialog.show();
        // onTick is empty, so this timer serves only as a one-second delay before onFinish; its
        // callbacks run on the main thread that created it.
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                // Caching must be enabled before getDrawingCache; for a view too large for the
                // cache getDrawingCache returns null, and the compress call below then throws into
                // the catch block.
                layScreen.setDrawingCacheEnabled(true);
                /* Get bitmap from activity's layout, layScreen */
                Bitmap bitmap = layScreen.getDrawingCache();

                /* Create a file to save the image */

                File dir = new File(MenuActivity.dir2 + "/" );
                // With acak = 427 the file is resume427.png inside MenuActivity.dir2.
                String filename = "resume" + acak + ".png";
                File file = new File(dir, filename);

                String path = file.getAbsolutePath();
                Log.i("Path of saved image.", path);
                System.err.print("Path of saved image." + path);


                // The try-with-resources closes the stream again after the explicit close, and
                // closing a FileOutputStream a second time has no effect. The quality argument 100
                // does not change PNG output, since PNG is lossless.
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                    stream.close();

                    // The message changes only after the file has been written, while the second
                    // timer counts down.
                    progressDialog.setMessage(getString(R.string.open2));

                    // Two-second delay; its onFinish dismisses the dialog, then builds the view
                    // intent for the saved file and starts it.
                    new CountDownTimer(2000, 1000) {
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            progressDialog.dismiss();
                            Intent target = new Intent(Intent.ACTION_VIEW);
                            // The file must lie under a path configured for the provider authority
                            // used in getUriForFile, or FileProvider throws
                            // IllegalArgumentException.
                            getPNGIntent(file,target);
                            startActivity(target);
                        }
                    }.start();
                } catch (Exception e) {
                    // Any failure while writing lands here, such as a denied permission, a missing
                    // directory or a null bitmap. The dialog is dismissed so the non-cancelable
                    // dialog does not stay on screen.
                    Log.e("Template10", "cannot write " + path, e);
                    progressDialog.dismiss();
                    Toast.makeText(Template10.this, R.string.savefailed, Toast.LENGTH_LONG).show();
                }
            }

        }
                .start();
    }

    /**
     * Two chained two-second timers change the dialog message and then dismiss it, about four
     * seconds in all, before PdfGenerator is started. Generation itself runs after the dialog is
     * gone. The PDF is named resume plus acak, goes into MenuActivity.dir and is opened by the
     * library when it finishes.
     */
    public void convertXmlToPdf() {
        final ProgressDialog progressDialog = new ProgressDialog(Template10.this);
        progressDialog.setMessage(getString(R.string.saved));
        progressDialog.show();
        // The dialog is already showing when this is called; the flag still applies to it from
        // this point on.
        progressDialog.setCancelable(false);

        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                progressDialog.setMessage(getString(R.string.open));
                // The second delay starts only when the first ends, which produces the two message
                // stages.
                new CountDownTimer(2000, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        progressDialog.dismiss();
                        // PdfGenerator renders the view with id layScreen of this activity;
                        // fromViewIDSource selects that source mode before fromViewID supplies the
                        // id.
                        PdfGenerator.getBuilder()
                                .setContext(Template10.this)
                                .fromViewIDSource()
                                .fromViewID(Template10.this,R.id.layScreen)
                                .setFileName("resume" + acak)
                                .setFolderNameOrPath(MenuActivity.dir + "/")
                                .actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.OPEN)
                                .build(new PdfGeneratorListener() {
                                    // The failure and log callbacks only pass through to the
                                    // listener's base behaviour; no dialog or toast is shown here
                                    // on failure.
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
                                        /*When PDF generation begins to start*/

                                    }

                                    @Override
                                    public void onFinishPDFGeneration() {
                                        /*When PDF generation is finished*/
                                    }

                                    // After a successful PDF, the same layout is also saved as
                                    // resume plus acak .png, this time in MenuActivity.dir beside
                                    // the PDF. The base onSuccess is called last, after the PNG
                                    // attempt.
                                    @Override
                                    public void onSuccess(SuccessResponse response) {
                                        layScreen.setDrawingCacheEnabled(true);
                                        /* Get bitmap from activity's layout, layScreen */
                                        Bitmap bitmap = layScreen.getDrawingCache();

                                /* Create a file to save the image */

                                        File dir = new File(MenuActivity.dir + "/" );
                                        String filename = "resume" + acak + ".png";
                                        File file = new File(dir, filename);

                                        String path = file.getAbsolutePath();
                                        Log.i("Path of saved image.", path);
                                        System.err.print("Path of saved image." + path);


                                        // Any error writing this PNG is swallowed, so it never
                                        // affects the PDF result or the call to super.onSuccess.
                                        try (FileOutputStream stream = new FileOutputStream(file)) {
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                            stream.flush();
                                            stream.close();
                                        } catch (Exception ignored) {
                                        }

                                        super.onSuccess(response);
                                    }
                                });
                    }
                }.start();
            }
        }
                .start();
    }


    /**
     * Resolves the file to a content URI and then fills the intent for a PDF viewer through the
     * Uri overload.
     */
    private void getPDFIntent(File file1, Intent target) {
        Uri uri = getUriForFile(file1);
        getPDFIntent(uri, target);
    }

    /**
     * Resolves the file to a content URI and then fills the intent for an image viewer through the
     * Uri overload.
     */
    private void getPNGIntent(File file1, Intent target) {
        Uri uri = getUriForFile(file1);
        getPNGIntent(uri, target);
    }

    /**
     * EXTRA_INITIAL_URI exists only from API 26 (O), hence the version check. setDataAndType is
     * used because calling setData and setType separately would each clear the other. The grant
     * flags let the receiving app open the content URI without holding storage permission itself.
     */
    private void getPDFIntent(Uri uri, Intent target) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            target.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        }
        target.putExtra(Intent.EXTRA_STREAM, uri);
        target.setDataAndType(uri, "application/pdf");
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        target.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    private void getPNGIntent(Uri uri, Intent target) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            target.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        }
        target.putExtra(Intent.EXTRA_STREAM, uri);
        target.setDataAndType(uri, "image/*");
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        target.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * The authority is the package name plus .xmlToPdf.provider and must match a FileProvider
     * declared for this app; files outside its configured paths make getUriForFile throw
     * IllegalArgumentException.
     */
    private Uri getUriForFile(File file) {
        return FileProvider.getUriForFile(this,
                getPackageName() + ".xmlToPdf.provider",
                file);
    }
}

/*
 * Shows a resume layout filled from saved values and lets the user export it as a PNG image or a
 * PDF. onCreate binds the views and passes each one to a loader call. It then hides each school,
 * experience and skill row whose title text is empty, loads the profile photo from a file named in
 * SharedPreferences, and wires the two export buttons. PNG export snapshots layScreen's drawing
 * cache into resume<acak>.png under MenuActivity.dir2 and opens it through a FileProvider URI with
 * an ACTION_VIEW intent. PDF export hands layScreen to PdfGenerator with the folder
 * MenuActivity.dir, and on success also writes a PNG snapshot there. Both exports share the acak
 * suffix picked once in onCreate, so repeated exports from one screen reuse the same file names.
 */
package com.lanvalin.resumemaker.template;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class Template5 extends AppCompatActivity {
	TextView txtName, txtViewaddres, txtViewEmail, txtViewTelephon;
	TextView txtTitleDate, txtTitleSex, txtTitleStatus, txtTitleAdres;
	/**
	 * Sections come in five numbered slots, and the title view of slot n alone decides whether row
	 * n (laySchool n, layExperien n, laySkill n) is shown in onCreate.
	 */
	TextView txtTitleExperience1, txtTitleExperience2, txtTitleExperience3, txtTitleExperience4, txtTitleExperience5;
	TextView txtTitlePosition1, txtTitlePosition2, txtTitlePosition3, txtTitlePosition4, txtTitlePosition5;
	TextView txtTitleSkill, txtTitleSkill2, txtTitleSkill3, txtTitleSkill4, txtTitleSkill5;
	TextView txtTitledegree, txtTitledegree2, txtTitledegree3, txtTitledegree4, txtTitledegree5;
	TextView txtTitleschool, txtTitleschool2, txtTitleschool3, txtTitleschool4, txtTitleschool5;
	TextView txtlanguage, txtHoby2, txtDescription, txtCurrentJob;
	CircleImageView imgProfile;
	/**
	 * Each skill slot has both a RatingBar and a ProgressBar, and both receive the same
	 * SharedValue call for that slot.
	 */
	RatingBar rateSkill1, rateSkill2, rateSkill3, rateSkill4, rateSkill5;
	ProgressBar progressBar, progressBar2, progressBar3, progressBar4, progressBar5;
	RelativeLayout btnXMLtoPNG;
	RelativeLayout btnXMLtoPDF;

	/**
	 * Root of the exported content: its drawing cache becomes the PNG, and its view ID is the PDF
	 * source.
	 */
	RelativeLayout layScreen;

	/**
	 * Random suffix from 0 to 999 set once in onCreate; for example 42 gives resume42.png and the
	 * PDF name resume42.
	 */
	int acak;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resume5);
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

		// The SharedValue calls are overloaded: each slot's value is passed once with the
		// RatingBar and again with the ProgressBar below.
		LoadDataSkill.SharedValue1(Template5.this, rateSkill1);
		LoadDataSkill.SharedValue2(Template5.this, rateSkill2);
		LoadDataSkill.SharedValue3(Template5.this, rateSkill3);
		LoadDataSkill.SharedValue4(Template5.this, rateSkill4);
		LoadDataSkill.SharedValue5(Template5.this, rateSkill5);

		LoadDataSkill.SharedValue1(Template5.this, progressBar);
		LoadDataSkill.SharedValue2(Template5.this, progressBar2);
		LoadDataSkill.SharedValue3(Template5.this, progressBar3);
		LoadDataSkill.SharedValue4(Template5.this, progressBar4);
		LoadDataSkill.SharedValue5(Template5.this, progressBar5);

		LoadDataSkill.SharedSkill1(Template5.this, txtTitleSkill);
		LoadDataSkill.SharedSkill2(Template5.this, txtTitleSkill2);
		LoadDataSkill.SharedSkill3(Template5.this, txtTitleSkill3);
		LoadDataSkill.SharedSkill4(Template5.this, txtTitleSkill4);
		LoadDataSkill.SharedSkill5(Template5.this, txtTitleSkill5);

		LoadDataExperience.SharedExperience1(Template5.this, txtTitleExperience1);
		LoadDataExperience.SharedExperience2(Template5.this, txtTitleExperience2);
		LoadDataExperience.SharedExperience3(Template5.this, txtTitleExperience3);
		LoadDataExperience.SharedExperience4(Template5.this, txtTitleExperience4);
		LoadDataExperience.SharedExperience5(Template5.this, txtTitleExperience5);

		LoadDataExperience.SharedPosition1(Template5.this, txtTitlePosition1);
		LoadDataExperience.SharedPosition2(Template5.this, txtTitlePosition2);
		LoadDataExperience.SharedPosition3(Template5.this, txtTitlePosition3);
		LoadDataExperience.SharedPosition4(Template5.this, txtTitlePosition4);
		LoadDataExperience.SharedPosition5(Template5.this, txtTitlePosition5);

		LoadDataEducation.SharedMajor1(Template5.this, txtTitledegree);
		LoadDataEducation.SharedMajor2(Template5.this, txtTitledegree2);
		LoadDataEducation.SharedMajor3(Template5.this, txtTitledegree3);
		LoadDataEducation.SharedMajor4(Template5.this, txtTitledegree4);
		LoadDataEducation.SharedMajor5(Template5.this, txtTitledegree5);

		LoadDataEducation.SharedEdu1(Template5.this, txtTitleschool);
		LoadDataEducation.SharedEdu2(Template5.this, txtTitleschool2);
		LoadDataEducation.SharedEdu3(Template5.this, txtTitleschool3);
		LoadDataEducation.SharedEdu4(Template5.this, txtTitleschool4);
		LoadDataEducation.SharedEdu5(Template5.this, txtTitleschool5);

		LoadDataPersonal.SharedBirth(Template5.this, txtTitleDate);
		LoadDataPersonal.SharedSex(Template5.this, txtTitleSex);
		LoadDataPersonal.SharedMarry(Template5.this, txtTitleStatus);
		// SharedAddres is called twice, once for the personal-details address view and again for
		// the contact header view on the next block's first line.
		LoadDataPersonal.SharedAddres(Template5.this, txtTitleAdres);
		LoadDataPersonal.SharedBio(Template5.this, txtDescription);
		LoadDataPersonal.SharedPosition(Template5.this, txtCurrentJob);

		LoadDataPersonal.SharedName(Template5.this, txtName);
		LoadDataPersonal.SharedAddres(Template5.this, txtViewaddres);
		LoadDataPersonal.SharedEmail(Template5.this, txtViewEmail);
		LoadDataPersonal.SharedPhone(Template5.this, txtViewTelephon);

		LoadDataLangHoby.SharedLang(Template5.this, txtlanguage);
		LoadDataLangHoby.SharedHoby(Template5.this, txtHoby2);


		// These checks read the text only after every loader call above has run, so they must stay
		// below them. Empty text sets GONE, so the row takes no space in the layout or in exports;
		// only the school title counts, so a slot with a degree but no school name is hidden.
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


		// Experience rows are keyed on the company title txtTitleExperienceN alone; a slot with
		// only a position filled is hidden.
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

		// Skill rows are keyed on the skill name alone, so a slot with a level but no name stays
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
		// The photo's file name is stored under key "SharedPhoto" in a preferences file of the
		// same name, and is resolved against MenuActivity.dir2.
		SharedPreferences prefs = getSharedPreferences("SharedPhoto", Context.MODE_PRIVATE);
		String photoData = prefs.getString("SharedPhoto", "");
		// Both caches are bypassed, so a photo replaced under the same file name is read from disk
		// again instead of being served from Picasso's memory or disk cache.
		Picasso.get().load(new File(MenuActivity.dir2 + "/" + photoData)).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgProfile);

		//XMLTOPDF
		layScreen = findViewById(R.id.layScreen);

		// Picked once per activity creation, so every export made from this instance writes to the
		// same names.
		acak = new Random().nextInt(1000);

		// Requests WRITE_EXTERNAL_STORAGE, with request code REQUEST, only when it is not already
		// granted.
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
	 * Request code passed with the storage permission request.
	 */
	static final int REQUEST = 1232;

	private void askPermissions() {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					REQUEST);
		}
	}

	/**
	 * Shows a non-cancelable dialog, waits one second, then writes the layout snapshot as a PNG.
	 * On success, it changes the message, waits two more seconds, closes the dialog and opens the
	 * file in a viewer. Any exception while writing is logged, closes the dialog and shows the
	 * savefailed toast.
	 */
	public void convertXmlToPng() {

		final ProgressDialog progressDialog;

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.savedpng));
		progressDialog.setCancelable(false);
		progressDialog.show();

		// With a 1000 ms total and a 1000 ms interval, only onFinish matters: it runs on the
		// creating thread about one second later, after the dialog has had a chance to appear.
		new CountDownTimer(1000, 1000) {
			public void onTick(long millisUntilFinished) {
				// You can monitor the progress here as well by changing the onTick() time
			}

			public void onFinish() {

				layScreen.setDrawingCacheEnabled(true);
				layScreen.setDrawingCacheEnabled(true);
				// The cached bitmap holds layScreen as currently laid out, so rows hidden in
				// onCreate are absent from the image.
				Bitmap bitmap = layScreen.getDrawingCache();
				File folder = new File(MenuActivity.dir2 + "/");
				// For acak 42 the file is MenuActivity.dir2/resume42.png; FileOutputStream creates
				// it or truncates an earlier export of the same name.
				String filename = "resume" + acak + ".png";
				File pngsaved = new File(folder, filename);
				final String str = pngsaved.getAbsolutePath();
				Log.i("Path of saved image.", str);
				System.err.print("Path of saved image." + str);
				// Try-with-resources: a failure to open the file, such as a missing folder or
				// denied access, goes straight to the catch block with the dialog still open.
				try (FileOutputStream ostream = new FileOutputStream(pngsaved)) {
					// PNG is lossless, so the quality argument 100 does not change the output.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
					ostream.flush();
					ostream.close();

					progressDialog.setMessage(getString(R.string.open2));
					// A two-second delay between the open2 message and closing the dialog before
					// the viewer starts.
					CountDownTimer yourCountDownTimer = new CountDownTimer(2000, 1000) {
						public void onTick(long millisUntilFinished) {
							// You can monitor the progress here as well by changing the onTick() time
						}
						public void onFinish() {
							progressDialog.dismiss();

							// The file is shared as a content URI from getUriForFile with read and
							// write grants, so the receiving app can open it without direct file
							// access.
							Intent intent = new Intent(Intent.ACTION_VIEW);
							getPNGIntent(pngsaved, intent);
							startActivity(intent);
						}
					}.start();

				} catch (Exception e) {
					// Logs the target path with the exception, then clears the dialog so the
					// screen is not left blocked.
					Log.e("Template5", "cannot write " + str, e);
					progressDialog.dismiss();
					Toast.makeText(Template5.this, R.string.savefailed, Toast.LENGTH_LONG).show();
				}
			}
		}.start();
	}

	//XML TO PDF
	public void convertXmlToPdf() {
		// Runs two chained two-second timers: the first switches the dialog message, and the
		// second closes the dialog and only then starts PDF generation. The PdfGeneratorListener
		// callbacks below report the outcome.
		final ProgressDialog progressDialog;
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.saved));
		progressDialog.show();
		progressDialog.setCancelable(false);

		new CountDownTimer(2000, 1000) {
			public void onTick(long millisUntilFinished) {
				// You can monitor the progress here as well by changing the onTick() time
			}

			public void onFinish() {

				progressDialog.setMessage(getString(R.string.open));
				CountDownTimer yourCountDownTimer = new CountDownTimer(2000, 1000) {
					public void onTick(long millisUntilFinished) {
						// You can monitor the progress here as well by changing the onTick() time
					}

					public void onFinish() {
						progressDialog.dismiss();
						// The PDF is rendered from the view with ID layScreen in this activity,
						// named resume plus acak, and placed under MenuActivity.dir; OPEN asks the
						// library to open the finished file.
						PdfGenerator.getBuilder()
								.setContext(Template5.this)
								.fromViewIDSource()
								.fromViewID(
										Template5.this,
										/* view id that should be converted to PDF */
										R.id.layScreen)
								/* File Name */
								.setFileName("resume" + acak)
								.setFolderNameOrPath(MenuActivity.dir + "/")
								.actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.OPEN)
								.build(new PdfGeneratorListener() {

									// Passes library log messages on to the default listener
									// behavior.
									public void showLog(String log) {
										super.showLog(log);
									}

									// Left empty: nothing extra happens when generation starts.
									public void onStartPDFGeneration() {
										/*When PDF generation begins to start*/

									}

									// Left empty: nothing extra happens when generation ends.
									public void onFinishPDFGeneration() {
										/*When PDF generation is finished*/
									}

									// Failure handling is left entirely to the default listener.
									public void onFailure(FailureResponse failureResponse) {
										super.onFailure(failureResponse);
									}

									// After a successful PDF, also writes resume<acak>.png into
									// MenuActivity.dir, the PDF folder rather than the PNG folder
									// dir2. Any write failure is swallowed, so super.onSuccess
									// still runs.
									public void onSuccess(SuccessResponse response) {
										layScreen.setDrawingCacheEnabled(true);
										layScreen.setDrawingCacheEnabled(true);
										Bitmap bitmap = layScreen.getDrawingCache();
										File folder = new File(MenuActivity.dir + "/");
										String filename = "resume" + acak + ".png";
										File pngsaved = new File(folder, filename);
										final String str = pngsaved.getAbsolutePath();
										Log.i("Path of saved image.", str);
										System.err.print("Path of saved image." + str);
										try (FileOutputStream ostream = new FileOutputStream(pngsaved)) {
											bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
											ostream.flush();
											ostream.close();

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
	 * Turns the file into a FileProvider URI, then fills the intent through the Uri overload below
	 * for a PDF.
	 */
	private void getPDFIntent(File file, Intent intent) {
		Uri path = getUriForFile(file);
		getPDFIntent(path, intent);
	}

	private void getPNGIntent(File file, Intent intent) {
		Uri path = getUriForFile(file);
		getPNGIntent(path, intent);
	}

	/**
	 * On API 26 and up, also adds the INITIAL_URI extra. In every case it puts the URI in
	 * EXTRA_STREAM and as data, sets the type, and grants the receiver read and write access to
	 * it.
	 */
	private void getPDFIntent(Uri path, Intent intent) {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			intent.putExtra("android.provider.extra.INITIAL_URI", path);
		}
		intent.putExtra(Intent.EXTRA_STREAM, path);
		intent.setDataAndType(path, "application/pdf");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
	}

	/**
	 * Same steps as the PDF variant; only the MIME type differs, so a viewer for any image format
	 * can match.
	 */
	private void getPNGIntent(Uri path, Intent intent) {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			intent.putExtra("android.provider.extra.INITIAL_URI", path);
		}
		intent.putExtra(Intent.EXTRA_STREAM, path);
		intent.setDataAndType(path, "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
	}

	/**
	 * The authority is the package name plus ".xmlToPdf.provider" and must match a FileProvider
	 * declared in the manifest. FileProvider throws IllegalArgumentException if the file lies
	 * outside the provider's configured paths.
	 */
	private Uri getUriForFile(File file) {
		return FileProvider.getUriForFile(this,
				getPackageName() + ".xmlToPdf.provider", file);
	}
}

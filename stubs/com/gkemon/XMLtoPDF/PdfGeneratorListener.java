/*
 * Stand-in for com.gkemon.XMLtoPDF's listener, which no registry here serves: the members that
 * the templates override and call through super, written from those callers.
 */
package com.gkemon.XMLtoPDF;

import android.util.Log;

import com.gkemon.XMLtoPDF.model.FailureResponse;
import com.gkemon.XMLtoPDF.model.SuccessResponse;

public abstract class PdfGeneratorListener {

    public abstract void onStartPDFGeneration();

    public abstract void onFinishPDFGeneration();

    public void onSuccess(SuccessResponse response) {
        showLog("PDF written to " + response.file);
    }

    public void onFailure(FailureResponse failureResponse) {
        showLog("PDF failed: " + failureResponse.throwable);
    }

    public void showLog(String log) {
        Log.d("PdfGenerator", log);
    }
}

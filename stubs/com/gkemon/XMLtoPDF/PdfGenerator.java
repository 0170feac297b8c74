/*
 * Stand-in for com.gkemon.XMLtoPDF's PdfGenerator, which no registry here serves: the builder calls
 * that the templates make, written from those callers. It draws each view at its laid-out size and
 * writes <folder>/<fileName>.pdf, a page a view, through Apache PDFBox (android.graphics.pdf does
 * not run under Robolectric), then opens it through the app's XmlToPDFFileProvider.
 */
package com.gkemon.XMLtoPDF;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.gkemon.XMLtoPDF.model.FailureResponse;
import com.gkemon.XMLtoPDF.model.SuccessResponse;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.awt.image.BufferedImage;
import java.io.File;

/**
 * The setters only store their values; build calls onStartPDFGeneration, then
 * onFinishPDFGeneration, then exactly one of onFailure, with the caught exception, or onSuccess,
 * with the file. A missing fromViewID call fails inside the try and so ends in onFailure. The
 * viewer opens only after onSuccess, and only when the action is OPEN, which also needs setContext
 * to have been called.
 */
public class PdfGenerator {

    public enum ActionAfterPDFGeneration {
        OPEN
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Context context;
        private Activity activity;
        private int[] viewIds;
        private String fileName;
        private String folder;
        private ActionAfterPDFGeneration action;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder fromViewIDSource() {
            return this;
        }

        public Builder fromViewID(Activity activity, int... viewIds) {
            this.activity = activity;
            this.viewIds = viewIds;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setFolderNameOrPath(String folder) {
            this.folder = folder;
            return this;
        }

        public Builder actionAfterPDFGeneration(ActionAfterPDFGeneration action) {
            this.action = action;
            return this;
        }

        public void build(PdfGeneratorListener listener) {
            listener.onStartPDFGeneration();
            File file = new File(folder, fileName + ".pdf");
            try (PDDocument document = new PDDocument()) {
                for (int id : viewIds) {
                    View view = activity.findViewById(id);
                    int width = view.getWidth();
                    int height = view.getHeight();
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bitmap));
                    int[] pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
                    image.setRGB(0, 0, width, height, pixels, 0, width);

                    PDPage page = new PDPage(new PDRectangle(width, height));
                    document.addPage(page);
                    PDImageXObject picture = LosslessFactory.createFromImage(document, image);
                    try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                        content.drawImage(picture, 0, 0, width, height);
                    }
                }
                file.getParentFile().mkdirs();
                document.save(file);
            } catch (Exception e) {
                listener.onFinishPDFGeneration();
                listener.onFailure(new FailureResponse(e));
                return;
            }
            listener.onFinishPDFGeneration();
            listener.onSuccess(new SuccessResponse(file));
            if (action == ActionAfterPDFGeneration.OPEN) {
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".xmlToPdf.provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            }
        }
    }
}

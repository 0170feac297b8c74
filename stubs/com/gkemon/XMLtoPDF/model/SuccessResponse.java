/*
 * Stand-in for com.gkemon.XMLtoPDF's success response, which no registry here serves.
 */
package com.gkemon.XMLtoPDF.model;

import java.io.File;

public class SuccessResponse {
    public final File file;

    public SuccessResponse(File file) {
        this.file = file;
    }
}

/*
 * Stand-in for com.gkemon.XMLtoPDF's failure response, which no registry here serves.
 */
package com.gkemon.XMLtoPDF.model;

public class FailureResponse {
    public final Throwable throwable;

    public FailureResponse(Throwable throwable) {
        this.throwable = throwable;
    }
}

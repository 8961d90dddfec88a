// Stand-in for Google Play services' ApiException, built on the Status stand-in beside it.
package com.google.android.gms.common.api;

/** An API failure described by a Status. */
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }
}

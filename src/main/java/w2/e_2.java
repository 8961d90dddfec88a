package w2;

import com.google.android.gms.common.api.Status;

/** An API failure described by a Status. */
public class e_2 extends Exception {
    public final Status status;

    public e_2(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }
}

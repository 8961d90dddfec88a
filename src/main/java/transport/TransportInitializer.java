package transport;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import startup.b_2;

/** Starts the transport host with the app context when the app starts. */
public final class TransportInitializer implements b_2 {
    @Override
    public List a() {
        return Collections.emptyList();
    }

    @Override
    public Object b(Context context) {
        TransportHost.initialize(context);
        return TransportHost.getInstance();
    }
}

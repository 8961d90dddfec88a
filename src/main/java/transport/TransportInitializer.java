package transport;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import androidx.startup.Initializer;

/** Starts the transport host with the app context when the app starts. */
public final class TransportInitializer implements Initializer {
    @Override
    public List dependencies() {
        return Collections.emptyList();
    }

    @Override
    public Object create(Context context) {
        TransportHost.initialize(context);
        return TransportHost.getInstance();
    }
}

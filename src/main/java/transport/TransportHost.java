/*
 * Keeps one process-wide host built from the application context. initialize creates it once,
 * using double-checked locking, and ignores any later call; getInstance throws until initialize
 * has run.
 */
package transport;

import android.content.Context;

import destinations.CloudDestination;

/** The process-wide transport, started once with the app context. */
public final class TransportHost {
    /**
     * Volatile so that the unlocked null checks see a fully constructed host.
     */
    private static volatile TransportHost instance;
    public final Context context;

    private TransportHost(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportHost.class) {
                if (instance == null) {
                    instance = new TransportHost(context.getApplicationContext());
                }
            }
        }
    }

    public static TransportHost getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TransportHost is not initialized.");
        }
        return instance;
    }

    public ChannelFactory newFactory(CloudDestination destination) {
        return new ChannelFactory(destination);
    }
}

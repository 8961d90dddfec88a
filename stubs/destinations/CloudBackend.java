// Stand-in for the remote logging server behind CloudDestination, which can't be had here:
// it keeps each delivery as it arrives, for a caller to read.
package destinations;

import java.util.ArrayList;
import java.util.List;

import events.EventPayload;
import events.PayloadEncoding;

public final class CloudBackend {
    public static final List<Delivery> received = new ArrayList<>();

    public static synchronized void receive(PayloadEncoding encoding, EventPayload payload) {
        received.add(new Delivery(encoding, payload));
    }

    public static final class Delivery {
        public final PayloadEncoding encoding;
        public final EventPayload payload;

        Delivery(PayloadEncoding encoding, EventPayload payload) {
            this.encoding = encoding;
            this.payload = payload;
        }
    }
}

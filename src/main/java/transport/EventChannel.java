/*
 * Pairs a destination with one encoding; send passes each payload to CloudBackend.receive, tagged
 * with this channel's encoding, whatever the payload's own priority or code.
 */
package transport;

import destinations.CloudBackend;
import destinations.CloudDestination;
import events.EventPayload;
import events.PayloadEncoding;

/** Delivers payloads in one encoding to a destination. */
public final class EventChannel {
    public final CloudDestination destination;
    public final PayloadEncoding encoding;

    public EventChannel(CloudDestination destination, PayloadEncoding encoding) {
        this.destination = destination;
        this.encoding = encoding;
    }

    public void send(EventPayload payload) {
        CloudBackend.receive(encoding, payload);
    }
}

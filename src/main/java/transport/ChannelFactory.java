/*
 * Makes EventChannels for one destination, but only for encodings listed in
 * CloudDestination.SUPPORTED_ENCODINGS.
 */
package transport;

import destinations.CloudDestination;
import events.PayloadEncoding;

public final class ChannelFactory {
    public final CloudDestination destination;

    public ChannelFactory(CloudDestination destination) {
        this.destination = destination;
    }

    public EventChannel newChannel(PayloadEncoding encoding) {
        // Membership uses PayloadEncoding.equals, so a fresh instance named json or proto passes;
        // any other name throws.
        if (!CloudDestination.SUPPORTED_ENCODINGS.contains(encoding)) {
            throw new IllegalArgumentException(encoding + " is not supported by the destination");
        }
        return new EventChannel(destination, encoding);
    }
}

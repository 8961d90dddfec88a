/*
 * A single shared destination, plus the set of payload encodings, proto and json, that
 * ChannelFactory accepts for it.
 */
package destinations;

import java.util.Set;

import events.PayloadEncoding;

public final class CloudDestination {
    public static final CloudDestination INSTANCE = new CloudDestination();
    public static final Set<PayloadEncoding> SUPPORTED_ENCODINGS =
            Set.of(new PayloadEncoding("proto"), new PayloadEncoding("json"));
}

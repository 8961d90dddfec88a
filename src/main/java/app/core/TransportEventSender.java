/*
 * Sends Loggable records as event payloads through transport channels from a factory for the cloud
 * destination. The constructor initializes the transport host and sets up lazily created channels,
 * with a JSON channel only when the destination's supported encodings include json. send picks a
 * channel by the options' event type and builds the payload with encodeEvent.
 */
package app.core;

import android.content.Context;

import destinations.CloudDestination;
import events.EventPayload;
import events.PayloadEncoding;
import events.PayloadPriority;
import lazy.LazyValue;
import records.EncodedRecord;
import shared.TransportSupplier;
import transport.ChannelFactory;
import transport.EventChannel;
import transport.TransportHost;

public final class TransportEventSender implements EventSender {
    public final LoggerOptions event;
    public LazyValue jsonTransport;
    public final LazyValue transport;

    public TransportEventSender(Context context, LoggerOptions options) {
        this.event = options;
        CloudDestination destination = CloudDestination.INSTANCE;
        // Runs before getInstance on the next line; keep that order.
        TransportHost.initialize(context);
        final ChannelFactory factory = TransportHost.getInstance().newFactory(destination);
        if (CloudDestination.SUPPORTED_ENCODINGS.contains(new PayloadEncoding("json"))) {
            // Channels are created only on first get; jsonTransport stays null when json is not
            // among the supported encodings.
            this.jsonTransport = new LazyValue(new TransportSupplier(factory, 2));
        }
        this.transport = new LazyValue(new TransportSupplier(factory, 3));
    }

    public static EventPayload encodeEvent(LoggerOptions options, Loggable record) {
        int eventType = options.eventType;
        // Records with nonzero priority are sent at default priority and those with zero at very
        // low; both are encoded with the options' event type.
        if (((EncodedRecord) record).priority != 0) {
            return new EventPayload(((EncodedRecord) record).toBytes(eventType), PayloadPriority.DEFAULT, null);
        }
        return new EventPayload(((EncodedRecord) record).toBytes(eventType), PayloadPriority.VERY_LOW, null);
    }

    @Override
    public final void send(Loggable record) {
        // Event type 0 uses only the JSON channel; any other type goes to the default transport.
        if (this.event.eventType == 0) {
            LazyValue json = this.jsonTransport;
            if (json != null) {
                ((EventChannel) json.get()).send(encodeEvent(this.event, record));
                return;
            }
            // Without a JSON channel, an event type 0 record is not sent and no error is raised.
            return;
        }
        ((EventChannel) this.transport.get()).send(encodeEvent(this.event, record));
    }
}

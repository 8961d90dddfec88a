package shared;

import java.util.function.Supplier;

import events.PayloadEncoding;
import transport.ChannelFactory;

/** Suppliers merged into one class; 2 gives the factory's json channel, 3 its proto channel. */
public final class TransportSupplier implements Supplier {
    public final ChannelFactory factory;
    public final int id;

    public TransportSupplier(ChannelFactory factory, int id) {
        this.factory = factory;
        this.id = id;
    }

    @Override
    public Object get() {
        return factory.newChannel(new PayloadEncoding(id == 2 ? "json" : "proto"));
    }
}

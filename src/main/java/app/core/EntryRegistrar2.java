package app.core;

import encoding.EncodingContext;
import encoding.ValueEncoder;
import helpers.MapHelper;

public final class EntryRegistrar2 implements ValueEncoder {
    public static final EntryRegistrar2 INSTANCE;

    static {
        EntryRegistrar2 entryRegistrar2;
        entryRegistrar2 = new EntryRegistrar2();
        INSTANCE = entryRegistrar2;
        // Each statement builds and freezes a tag map, for fields 1 and 2; neither frozen map is
        // stored in a field.
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(1, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value fails on access; any other value is of a type this encoder never receives.
        if (value == null) {
            // A context of the wrong type fails at this cast with ClassCastException first.
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}

/*
 * Exposes one shared ValueEncoder instance; loading the class also builds and freezes three
 * one-entry maps, and accept throws on every call.
 */
package app.core;

import encoding.EncodingContext;
import encoding.ValueEncoder;
import helpers.MapHelper;

public final class EntryRegistrar3a implements ValueEncoder {
    /**
     * Set once in the static block when the class is initialized.
     */
    public static final EntryRegistrar3a INSTANCE;

    static {
        EntryRegistrar3a entryRegistrar3a;
        entryRegistrar3a = new EntryRegistrar3a();
        INSTANCE = entryRegistrar3a;
        // Each map links ProtoTag to a tag numbered 1, 2 or 3 with default number encoding.
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(1, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(2, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value fails on access; any other value is of a type this encoder never receives.
        if (value == null) {
            // A non-null context that is not an EncodingContext fails this cast with
            // ClassCastException first.
            EncodingContext encodingContext = (EncodingContext) context;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}

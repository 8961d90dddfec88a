/*
 * Supplies a single shared ValueEncoder; loading the class freezes three one-entry tag maps, and
 * every call to accept throws.
 */
package app.core;

import encoding.EncodingContext;
import encoding.ValueEncoder;
import helpers.MapHelper;

public final class EntryRegistrar3d implements ValueEncoder {
    /**
     * Created and assigned once in the static block.
     */
    public static final EntryRegistrar3d INSTANCE;

    static {
        EntryRegistrar3d entryRegistrar3d;
        entryRegistrar3d = new EntryRegistrar3d();
        INSTANCE = entryRegistrar3d;
        // One map per tag, numbered 1 to 3, each with default number encoding.
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(1, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(2, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value fails on access; any other value is of a type this encoder never receives.
        if (value == null) {
            // A non-null context of another type fails this cast with ClassCastException before
            // the null throw.
            EncodingContext encodingContext = (EncodingContext) context;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}

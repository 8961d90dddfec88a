/*
 * Provides a single shared ValueEncoder; class loading freezes three one-entry maps, and accept
 * never returns normally.
 */
package app.core;

import encoding.EncodingContext;
import encoding.ValueEncoder;
import helpers.MapHelper;

public final class EntryRegistrar3b implements ValueEncoder {
    /**
     * Assigned in the static block, so it exists once the class is loaded.
     */
    public static final EntryRegistrar3b INSTANCE;

    static {
        EntryRegistrar3b entryRegistrar3b;
        entryRegistrar3b = new EntryRegistrar3b();
        INSTANCE = entryRegistrar3b;
        // Tags 1 to 3 each get their own frozen map with default number encoding.
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(1, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(2, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value fails on access; any other value is of a type this encoder never receives.
        if (value == null) {
            // If context is non-null but not an EncodingContext, this cast throws
            // ClassCastException before the null throw.
            EncodingContext encodingContext = (EncodingContext) context;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}

/*
 * Holds one shared ValueEncoder instance; class initialization builds and freezes three
 * single-entry maps, and accept always throws.
 */
package app.core;

import encoding.EncodingContext;
import encoding.ValueEncoder;
import helpers.MapHelper;

public final class EntryRegistrar3c implements ValueEncoder {
    /**
     * Set in the static block below when the class is initialized.
     */
    public static final EntryRegistrar3c INSTANCE;

    static {
        EntryRegistrar3c entryRegistrar3c;
        entryRegistrar3c = new EntryRegistrar3c();
        INSTANCE = entryRegistrar3c;
        // Tags numbered 1, 2 and 3 are each frozen in their own map with default number encoding.
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(1, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(2, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value fails on access; any other value is of a type this encoder never receives.
        if (value == null) {
            // This cast throws ClassCastException first when context is non-null and not an
            // EncodingContext.
            EncodingContext encodingContext = (EncodingContext) context;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}

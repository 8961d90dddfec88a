/*
 * Provides a single shared ValueEncoder; loading the class builds and freezes six one-entry tag
 * maps, and accept always throws.
 */
package app.core;

import encoding.EncodingContext;
import encoding.ValueEncoder;
import helpers.MapHelper;

public final class EntryRegistrar6 implements ValueEncoder {
    /**
     * Set once in the static block below when the class is loaded.
     */
    public static final EntryRegistrar6 INSTANCE;

    static {
        EntryRegistrar6 entryRegistrar6;
        entryRegistrar6 = new EntryRegistrar6();
        INSTANCE = entryRegistrar6;
        // Tags run from 1 to 6 in order, each frozen in its own map from ProtoTag with default
        // number encoding.
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(1, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(2, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(3, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(4, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(5, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(6, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value fails on access; any other value is of a type this encoder never receives.
        if (value == null) {
            // If context is non-null and not an EncodingContext, this cast fails with
            // ClassCastException before the null throw is reached.
            EncodingContext encodingContext = (EncodingContext) context;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}

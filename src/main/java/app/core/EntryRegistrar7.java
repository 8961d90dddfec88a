/*
 * Holds one shared ValueEncoder instance; class initialization builds and freezes seven one-entry
 * tag maps, and accept never returns normally.
 */
package app.core;

import encoding.EncodingContext;
import encoding.ValueEncoder;
import helpers.MapHelper;

public final class EntryRegistrar7 implements ValueEncoder {
    /**
     * Assigned in the static block, so it exists as soon as the class is initialized.
     */
    public static final EntryRegistrar7 INSTANCE;

    static {
        EntryRegistrar7 entryRegistrar7;
        entryRegistrar7 = new EntryRegistrar7();
        INSTANCE = entryRegistrar7;
        // Tags run from 1 to 7 in order; each is frozen in a separate map linking ProtoTag to a
        // tag with default number encoding.
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(1, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(2, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(3, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(4, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(5, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(6, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(7, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value fails on access; any other value is of a type this encoder never receives.
        if (value == null) {
            // When context is non-null but not an EncodingContext, this cast throws
            // ClassCastException before the null throw.
            EncodingContext encodingContext = (EncodingContext) context;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}

/*
 * Exposes one shared ValueEncoder instance; class initialization builds and freezes four
 * single-entry tag maps, and accept throws on every call.
 */
package app.core;

import encoding.EncodingContext;
import encoding.ValueEncoder;
import helpers.MapHelper;

public final class EntryRegistrar4 implements ValueEncoder {
    /**
     * Assigned once in the static block, when the class is initialized.
     */
    public static final EntryRegistrar4 INSTANCE;

    static {
        EntryRegistrar4 entryRegistrar4;
        entryRegistrar4 = new EntryRegistrar4();
        INSTANCE = entryRegistrar4;
        // Tags 1 to 4 each get their own frozen map linking ProtoTag to a tag with default number
        // encoding.
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(1, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(2, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(3, NumberEncoding.DEFAULT)));
        MapHelper.freeze(MapHelper.mapOf(ProtoTag.class, new ProtoTagImpl(4, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value fails on access; any other value is of a type this encoder never receives.
        if (value == null) {
            // A non-null context that is not an EncodingContext makes this cast throw
            // ClassCastException first.
            EncodingContext encodingContext = (EncodingContext) context;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}

/*
 * Holds a field's protocol buffer tag number and how its integer value is encoded.
 */
package app.core;

public final class ProtoTagImpl implements ProtoTag {
    public final int tag;
    public final NumberEncoding intEncoding;

    public ProtoTagImpl(int tag, NumberEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }
}

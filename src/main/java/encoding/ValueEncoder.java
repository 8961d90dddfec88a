package encoding;

/** Writes a value's fields to an encoding context. */
public interface ValueEncoder {
    void accept(Object value, Object context);
}

/*
 * A log record of a priority and a message that serializes itself by event type. Type 0 gives a
 * UTF-8 JSON object, and any other type gives a two-field protocol buffer message.
 */
package records;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.Loggable;

/** A log record that encodes itself: JSON for event type 0, protocol buffer bytes otherwise. */
public final class EncodedRecord implements Loggable {
    public final int priority;
    public final String message;

    public EncodedRecord(int priority, String message) {
        this.priority = priority;
        this.message = message;
    }

    public byte[] toBytes(int eventType) {
        // Only 0 selects JSON; every other event type falls through to the binary form.
        if (eventType == 0) {
            try {
                return new JSONObject().put("priority", priority).put("message", message)
                        .toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                // JSONException is checked, so it is rethrown unchecked to keep toBytes free of
                // throws clauses.
                throw new IllegalStateException(e);
            }
        }
        // Field 1 a varint, field 2 length-delimited UTF-8.
        byte[] text = message.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 0x08 is the key for field 1 with wire type 0, a varint; the 0x12 below is field 2 with
        // wire type 2, length-delimited.
        out.write(0x08);
        writeVarint(out, priority);
        out.write(0x12);
        // The length prefix counts UTF-8 bytes, not characters.
        writeVarint(out, text.length);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // Emits seven bits per byte, lowest first, setting the high bit while more bytes follow;
        // 300 gives 0xAC 0x02, and a negative priority widens to a negative long and takes ten
        // bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}

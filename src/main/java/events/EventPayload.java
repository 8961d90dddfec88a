/*
 * Encoded event bytes plus a priority and an optional code, which may be null.
 */
package events;

public final class EventPayload {
    public final byte[] bytes;
    public final PayloadPriority priority;
    public final Integer code;

    public EventPayload(byte[] bytes, PayloadPriority priority, Integer code) {
        this.bytes = bytes;
        this.priority = priority;
        this.code = code;
    }
}

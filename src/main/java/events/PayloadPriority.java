/*
 * The delivery priority of an event payload: default or very low.
 */
package events;

public enum PayloadPriority {
    DEFAULT,
    VERY_LOW
}

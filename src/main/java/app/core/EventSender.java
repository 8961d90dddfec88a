/*
 * A sink that takes one Loggable record at a time and sends it onward.
 */
package app.core;

public interface EventSender {
    void send(Loggable record);
}

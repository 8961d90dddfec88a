package app.core;

/** A record that an EventSender can send. */
public interface Loggable {
}

/*
 * A value key that pairs a library name with an event type; equals and hashCode both use the two
 * fields, so equal options find the same LoggerHandle in a HashMap cache.
 */
package app.core;

import java.util.Objects;

public final class LoggerOptions {
    public final String libraryName;
    public final int eventType;

    public LoggerOptions(String libraryName, int eventType) {
        this.libraryName = libraryName;
        this.eventType = eventType;
    }

    @Override
    public boolean equals(Object other) {
        // A null or foreign object fails instanceof and gives false.
        return other instanceof LoggerOptions && libraryName.equals(((LoggerOptions) other).libraryName)
                && eventType == ((LoggerOptions) other).eventType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(libraryName, eventType);
    }
}

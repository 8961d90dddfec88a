package app.core;

/** The logger of one library, as ComponentCache hands it out. */
public final class LoggerHandle {
    public final LoggerOptions options;

    public LoggerHandle(LoggerOptions options) {
        this.options = options;
    }
}

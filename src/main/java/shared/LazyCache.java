package shared;

import java.util.HashMap;

import app.core.LoggerHandle;
import app.core.LoggerOptions;

/** Creates the value for each key once; id 1 makes a LoggerHandle for a LoggerOptions. */
public final class LazyCache {
    public final int id;
    private final HashMap values = new HashMap();

    public LazyCache(int id) {
        this.id = id;
    }

    public synchronized Object get(Object key) {
        Object value = values.get(key);
        if (value == null) {
            value = new LoggerHandle((LoggerOptions) key);
            values.put(key, value);
        }
        return value;
    }
}

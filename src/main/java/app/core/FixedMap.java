/*
 * A read-only map over one flat array in which each even index holds a key and the next odd index
 * holds its value, so lookups scan the array in order.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Set;

/** A read-only map over keys and values that alternate in one array. */
public final class FixedMap extends AbstractMap {
    public final Object[] keysAndValues;

    public FixedMap(Object[] keysAndValues) {
        this.keysAndValues = keysAndValues;
    }

    @Override
    public Object get(Object key) {
        // Steps by two so i always lands on a key; for {"a",1,"b",2} it checks "a" at 0, then "b"
        // at 2, and returns the value at i + 1.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i].equals(key)) {
                return keysAndValues[i + 1];
            }
        }
        // A missing key gives null, just as a key mapped to null does.
        return null;
    }

    @Override
    public Set entrySet() {
        return new MapEntrySet(this, keysAndValues);
    }
}

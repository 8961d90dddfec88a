/*
 * Presents a MapEntrySet's entries as a read-only indexed list, building each entry on demand from
 * the set's flat key-value array.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Objects;

import shared.IndexChecks;

public final class ImmutableEntryList extends FixedList {
    public final MapEntrySet map;

    public ImmutableEntryList(MapEntrySet entrySet) {
        this.map = entrySet;
    }

    @Override
    public final Object get(int i) {
        MapEntrySet entrySet = this.map;
        // Indexes outside 0 to entryCount-1 are rejected before the array is read.
        IndexChecks.checkElementIndex(i, entrySet.entryCount);
        Object[] keysAndValues = entrySet.alternatingKeysAndValues;
        // Entry i's key sits at slot 2i and its value at 2i+1; for example, entry 3 reads slots 6
        // and 7.
        int keyIndex = i + i;
        Object key = keysAndValues[keyIndex];
        Objects.requireNonNull(key);
        Object value = keysAndValues[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.map.entryCount;
    }
}

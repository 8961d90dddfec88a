/*
 * Implements a fixed entry set over a FixedMap, backed by one array that holds keys and values
 * alternately. Iteration and copying go through an ImmutableEntryList, which is created on first
 * need and stored in the inherited entrySet field; membership tests ask the map itself.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends FixedSet {
    public final transient FixedMap map;
    public final transient Object[] alternatingKeysAndValues;
    public final transient int entryCount;

    /**
     * Integer division drops a trailing unpaired element; for example, a length-7 array gives 3
     * entries.
     */
    public MapEntrySet(FixedMap map, Object[] keysAndValues) {
        this.map = map;
        this.alternatingKeysAndValues = keysAndValues;
        // Every key-value pair in keysAndValues is an entry.
        this.entryCount = keysAndValues.length / 2;
    }

    @Override
    public final int copyIntoArray(Object[] array, int offset) {
        // Both this method and iterator create the entry list lazily and reuse it afterwards.
        FixedList entryList = this.entrySet;
        if (entryList == null) {
            entryList = new ImmutableEntryList(this);
            this.entrySet = entryList;
        }
        return entryList.copyInto(array, offset);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value is never contained; otherwise its value must equal the
            // map's value for its key.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        FixedList entryList = this.entrySet;
        if (entryList == null) {
            entryList = new ImmutableEntryList(this);
            this.entrySet = entryList;
        }
        return entryList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}

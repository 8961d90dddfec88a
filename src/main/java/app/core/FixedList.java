package app.core;

import java.util.AbstractList;

/** A read-only list. */
public abstract class FixedList extends AbstractList {
    /** Copies the elements into array from offset on and returns the offset after the last. */
    public int copyInto(Object[] array, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[offset + i] = get(i);
        }
        return offset + size;
    }
}

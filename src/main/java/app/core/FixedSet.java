package app.core;

import java.util.AbstractSet;

/** A read-only set that keeps its entries as a FixedList once asked for. */
public abstract class FixedSet extends AbstractSet {
    public FixedList entrySet;

    /** Copies the elements into array from offset on and returns the offset after the last. */
    public abstract int copyIntoArray(Object[] array, int offset);
}

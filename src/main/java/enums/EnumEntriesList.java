/*
 * Exposes an enum's constants as a read-only list in which each constant's position is its
 * ordinal, so membership and index lookups go straight to the array slot named by the ordinal
 * instead of scanning.
 */
package enums;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    /**
     * Slot i must hold the constant whose ordinal is i; contains, indexOf and lastIndexOf all
     * depend on this.
     */
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        this.entries = enumArr;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        // Null and non-enum elements are never contained.
        Enum enumElement = element instanceof Enum ? (Enum) element : null;
        if (enumElement == null) {
            return false;
        }
        int ordinal = enumElement.ordinal();
        Enum entry = ordinal >= 0 && ordinal < this.entries.length ? this.entries[ordinal] : null;
        // The identity check rejects a constant of another enum whose ordinal happens to be in
        // range: an element with ordinal 1 from a different enum finds entries[1], a different
        // object, and yields false.
        return entry == enumElement;
    }

    @Override
    public final Object get(int index) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        if (index >= 0 && index < length) {
            return enumArr[index];
        }
        throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
    }

    @Override
    public final int indexOf(Object element) {
        Enum enumElement = element instanceof Enum ? (Enum) element : null;
        if (enumElement == null) {
            return -1;
        }
        int ordinal = enumElement.ordinal();
        Enum entry = ordinal >= 0 && ordinal < this.entries.length ? this.entries[ordinal] : null;
        if (entry == enumElement) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        Enum enumElement = element instanceof Enum ? (Enum) element : null;
        if (enumElement == null) {
            return -1;
        }
        // Each constant occurs once, so the last index is the same as the first.
        int ordinal = enumElement.ordinal();
        Enum entry = ordinal >= 0 && ordinal < this.entries.length ? this.entries[ordinal] : null;
        if (entry == enumElement) {
            return ordinal;
        }
        return -1;
    }
}

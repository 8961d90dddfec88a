package enums;

import U4.d_2;

import enums.a_2;

import i5.h_2;

import java.io.Serializable;

/**
 * Read-only list of enum constants in ordinal order. Lookups rely on entries[i].ordinal() == i and
 * index by ordinal directly.
 */
public final class EnumEntriesList extends d_2 implements a_2, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        super(0);
        this.entries = enumArr;
    }

    @Override
    public final int b() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        Enum enumElement = element instanceof Enum ? (Enum) element : null;
        if (enumElement == null) {
            return false;
        }
        h_2.e(enumElement, "element");
        int ordinal = enumElement.ordinal();
        // The identity check rejects a constant of another enum type whose ordinal happens to fall
        // in range.
        Enum entry = ordinal >= 0 && ordinal < this.entries.length ? this.entries[ordinal] : null;
        return entry == enumElement;
    }

    @Override
    public final Object get(int index) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        if (index >= 0 && index < length) {
            return enumArr[index];
        }
        // For example, get(5) on three entries throws "index: 5, size: 3".
        throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
    }

    @Override
    public final int indexOf(Object element) {
        Enum enumElement = element instanceof Enum ? (Enum) element : null;
        if (enumElement == null) {
            return -1;
        }
        h_2.e(enumElement, "element");
        int ordinal = enumElement.ordinal();
        Enum entry = ordinal >= 0 && ordinal < this.entries.length ? this.entries[ordinal] : null;
        if (entry == enumElement) {
            return ordinal;
        }
        return -1;
    }

    /**
     * Enum constants appear only once, so this always matches indexOf.
     */
    @Override
    public final int lastIndexOf(Object element) {
        Enum enumElement = element instanceof Enum ? (Enum) element : null;
        if (enumElement == null) {
            return -1;
        }
        h_2.e(enumElement, "element");
        int ordinal = enumElement.ordinal();
        Enum entry = ordinal >= 0 && ordinal < this.entries.length ? this.entries[ordinal] : null;
        if (entry == enumElement) {
            return ordinal;
        }
        return -1;
    }
}

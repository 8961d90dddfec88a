/*
 * Rebuilds a ParcelableValues from a parcel in the block form that ParcelWriter writes: first an
 * object header, then one block per field, each carrying an id and a size. createFromParcel checks
 * the header, then reads string fields 2 to 15 into their matching fields. It skips every other id
 * by its size and leaves the parcel just past the object.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Creators merged into one class; 27 reads a ParcelableValues back from its safe-parcel form. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int id;

    public ParcelCreator(int id) {
        this.id = id;
    }

    /** Reads a block header and returns the body's size; the parcel is left at the body. */
    private static int readSize(Parcel parcel, int header) {
        // A high half of all ones means the size follows as its own int, which is the form
        // ParcelWriter.beginHeader writes; otherwise the size is the high 16 bits, so header
        // 0x00080003 gives size 8.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        // The low 16 bits must carry the object-header id; any other block here is rejected before
        // anything is read.
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        // end is an absolute position: the body size added to the position just after the size,
        // which is where the body starts.
        int end = readSize(parcel, header) + parcel.dataPosition();
        ParcelableValues values = new ParcelableValues();
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int size = readSize(parcel, fieldHeader);
            int start = parcel.dataPosition();
            int field = fieldHeader & 0xFFFF;
            // Unknown ids are skipped by their size.
            String value = field >= 2 && field <= 15 ? parcel.readString() : null;
            switch (field) {
                case 2: values.value2 = value; break;
                case 3: values.value3 = value; break;
                case 4: values.value4 = value; break;
                case 5: values.value5 = value; break;
                case 6: values.value6 = value; break;
                case 7: values.value7 = value; break;
                case 8: values.value8 = value; break;
                case 9: values.value9 = value; break;
                case 10: values.value10 = value; break;
                case 11: values.value11 = value; break;
                case 12: values.value12 = value; break;
                case 13: values.value13 = value; break;
                case 14: values.value14 = value; break;
                case 15: values.value15 = value; break;
                default: break;
            }
            // Jumping to start plus size keeps the reader in step whether the field was read,
            // skipped or read short.
            parcel.setDataPosition(start + size);
        }
        // Leaves the parcel exactly at the object's end, so whoever reads the parcel next starts
        // at the right place.
        parcel.setDataPosition(end);
        return values;
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableValues[size];
    }
}

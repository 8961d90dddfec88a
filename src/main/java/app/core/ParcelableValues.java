/*
 * Holds fourteen string fields and writes them to a Parcel as one framed block, value2 under id 2
 * through value15 under id 15. CREATOR supplies the Parcelable.Creator through a ParcelCreator
 * instance.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelableBase;

public final class ParcelableValues extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableValues> CREATOR = new ParcelCreator(27);
    public String value10;
    public String value11;
    public String value12;
    public String value13;
    public String value14;
    public String value15;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;
    public String value8;
    public String value9;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishHeader after the last write, so these
        // two calls bracket every field.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // Ids are written in ascending order from 2; changing an id or the order changes the
        // written layout.
        ParcelWriter.writeString(parcel, 2, this.value2);
        ParcelWriter.writeString(parcel, 3, this.value3);
        ParcelWriter.writeString(parcel, 4, this.value4);
        ParcelWriter.writeString(parcel, 5, this.value5);
        ParcelWriter.writeString(parcel, 6, this.value6);
        ParcelWriter.writeString(parcel, 7, this.value7);
        ParcelWriter.writeString(parcel, 8, this.value8);
        ParcelWriter.writeString(parcel, 9, this.value9);
        ParcelWriter.writeString(parcel, 10, this.value10);
        ParcelWriter.writeString(parcel, 11, this.value11);
        ParcelWriter.writeString(parcel, 12, this.value12);
        ParcelWriter.writeString(parcel, 13, this.value13);
        ParcelWriter.writeString(parcel, 14, this.value14);
        ParcelWriter.writeString(parcel, 15, this.value15);
        // Completes the block started by beginHeader using the saved position.
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}

package parcel;

import android.os.Parcelable;

/** A Parcelable written in the safe-parcel form: each field a block with its id and size. */
public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

package app.assets.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so a no-argument constructor exists too; displayName can still be
 * null after unparceling.
 */
data class DataItem(val displayName: String? = "",val count: Int = 0,val displayValue: Int = 0 ) : Parcelable {

    /**
     * Read order must match writeToParcel: string, int, int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeInt(count)
        parcel.writeInt(displayValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataItem> {
        override fun createFromParcel(parcel: Parcel): DataItem {
            return DataItem(parcel)
        }

        override fun newArray(size: Int): Array<DataItem?> {
            return arrayOfNulls(size)
        }
    }
}

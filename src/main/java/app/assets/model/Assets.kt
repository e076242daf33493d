/*
 * Holds a display name, a count, a display value and a nullable list of DataItem entries, and can
 * be passed between Android components as a Parcelable.
 */
package app.assets.model

import android.os.Parcel
import android.os.Parcelable

data class Assets(
    val displayName: String?,
    val count: Int,
    val data: List<DataItem>?,
    val displayValue: Int
) : Parcelable{

    /**
     * Fields are read in the order writeToParcel writes them: string, int, typed list, int. A null
     * list written by writeTypedList is read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.createTypedArrayList(DataItem.CREATOR),
        parcel.readInt()
    )

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.displayName)
        parcel.writeInt(this.count)
        parcel.writeTypedList(this.data)
        parcel.writeInt(this.displayValue)
    }

    companion object CREATOR : Parcelable.Creator<Assets> {
        override fun createFromParcel(parcel: Parcel): Assets {
             return Assets(parcel)
        }

        override fun newArray(size: Int): Array<Assets?> {
            return arrayOfNulls<Assets>(size);
        }
    }
}

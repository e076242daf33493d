/*
 * Uses the same four-field shape and parcel layout as Assets. Instances are rebuilt through
 * CREATOR, which calls the Parcel constructor.
 */
package app.assets.model

import android.os.Parcel
import android.os.Parcelable

data class Attendance(val displayName: String?, val count: Int, val data: List<DataItem>?,val displayValue: Int ):
    Parcelable {

    /**
     * The read order must match writeToParcel exactly. A mismatch would shift every later field,
     * so count and displayValue could swap or the list read would fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.createTypedArrayList(DataItem.CREATOR),
        parcel.readInt()
    )  {

        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.displayName)
        parcel.writeInt(this.count)
        parcel.writeTypedList(this.data)
        parcel.writeInt(this.displayValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attendance> {
        override fun createFromParcel(parcel: Parcel): Attendance {
             return Attendance(parcel)
        }

        /**
         * Returns an empty array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<Attendance?> {
            return arrayOfNulls<Attendance>(size);
        }

    }
}

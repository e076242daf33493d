/*
 * Holds a display name, a count, a display value and a nullable DataItem list, and is Parcelable.
 * The Parcel constructor and writeToParcel must keep the same field order.
 */
package app.assets.model

import android.os.Parcel
import android.os.Parcelable

data class Employees(val displayName: String?, val count: Int, val data: List<DataItem>?, val displayValue: Int):Parcelable {

    /**
     * displayName and data may come back null, which the nullable types allow. The two ints are
     * read directly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.createTypedArrayList(DataItem.CREATOR),
        parcel.readInt()
    ) {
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

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an empty array of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Employees> {
        override fun createFromParcel(parcel: Parcel): Employees {
             return Employees(parcel)
        }

        override fun newArray(size: Int): Array<Employees?> {
            return arrayOfNulls<Employees>(size);
        }

    }
}

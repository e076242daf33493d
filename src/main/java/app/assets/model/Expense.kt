/*
 * Holds an expense summary of a label, a count, DataItem entries and a numeric value, and
 * serializes it as a Parcelable so Android can pass it between components.
 */
package app.assets.model

import android.os.Parcel
import android.os.Parcelable

data class Expense(
    val displayName: String?,
    val count: Int,
    val data: List<DataItem>?,
    val displayValue: Int
) : Parcelable {
    /**
     * Reads in write order (string, int, typed list, int), and any reordering shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.createTypedArrayList(DataItem),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeInt(count)
        parcel.writeTypedList(data)
        parcel.writeInt(displayValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Expense> {


        override fun createFromParcel(parcel: Parcel): Expense {
            return Expense(parcel)
        }

        override fun newArray(size: Int): Array<Expense?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds a leaves summary with the same four fields and the same Parcel layout as the expense
 * model, so Android can carry it inside a parcelled Result.
 */
package app.assets.model

import android.os.Parcel
import android.os.Parcelable

data class Leaves(
    val displayName: String?,
    val count: Int,
    val data: List<DataItem>?,
    val displayValue: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.createTypedArrayList(DataItem),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeInt(count)
        // A null list is written as a -1 length, which createTypedArrayList turns back into null
        // rather than an empty list.
        parcel.writeTypedList(data)
        parcel.writeInt(displayValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Leaves> {


        override fun createFromParcel(parcel: Parcel): Leaves {
            return Leaves(parcel)
        }

        override fun newArray(size: Int): Array<Leaves?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds a payroll summary (label, count, DataItem entries, numeric value) and parcels it field by
 * field, and CREATOR rebuilds it through the Parcel constructor.
 */
package app.assets.model

import android.os.Parcel
import android.os.Parcelable

data class Payroll(
    val displayName: String?,
    val count: Int,
    val data: List<DataItem>?,
    val displayValue: Int
) : Parcelable {
    /**
     * Passing DataItem to createTypedArrayList uses its companion as the Parcelable.Creator for
     * each element, and the read order must mirror writeToParcel.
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

    companion object CREATOR : Parcelable.Creator<Payroll> {


        override fun createFromParcel(parcel: Parcel): Payroll {
            return Payroll(parcel)
        }

        override fun newArray(size: Int): Array<Payroll?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds a start and end date pair as a Parcelable, written as two strings in that order and read
 * back in the same order, with a null read becoming an empty string.
 */
package app.leave.model

import android.os.Parcel
import android.os.Parcelable

data class HRAMonthsModel(
    val startDate: String,
    val endDate: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        startDate = parcel.readString() ?: "",
        endDate = parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HRAMonthsModel> {
        override fun createFromParcel(parcel: Parcel): HRAMonthsModel = HRAMonthsModel(parcel)
        override fun newArray(size: Int): Array<HRAMonthsModel?> = arrayOfNulls(size)
    }
}

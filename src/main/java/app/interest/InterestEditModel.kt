/*
 * Parcelable model of one employee interest: four nullable strings written to and read back from a
 * Parcel in a fixed order.
 */
package app.interest

import android.os.Parcel
import android.os.Parcelable

data class InterestEditModel(
    val employeeinterestid: String?,
    val interest: String?,
    val interesttypeid: String?,
    val interesttypename: String?
) :
    Parcelable {
    /**
     * Reads the four strings in the exact order writeToParcel writes them; reordering either side
     * silently swaps values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeinterestid)
        parcel.writeString(interest)
        parcel.writeString(interesttypeid)
        parcel.writeString(interesttypename)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static field that rebuilds instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<InterestEditModel> {
        override fun createFromParcel(parcel: Parcel): InterestEditModel {
            return InterestEditModel(parcel)
        }

        override fun newArray(size: Int): Array<InterestEditModel?> {
            return arrayOfNulls(size)
        }
    }
}

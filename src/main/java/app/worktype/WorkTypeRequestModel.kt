/*
 * Pairs a display value with a display name and parcels both as nullable strings, with
 * displayvalue written and read first and displayname second.
 */
package app.worktype

import android.os.Parcel
import android.os.Parcelable

data class WorkTypeRequestModel(
    val displayvalue: String?,
    val displayname: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayvalue)
        parcel.writeString(displayname)
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkTypeRequestModel> {
        override fun createFromParcel(parcel: Parcel): WorkTypeRequestModel {
            return WorkTypeRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<WorkTypeRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}

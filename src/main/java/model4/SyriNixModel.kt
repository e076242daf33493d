/*
 * Holds three nullable strings: dob, marriageAnniversaryDate and partnerDob. It implements
 * Parcelable so it can travel in Intents or Bundles.
 */
package model4

import android.os.Parcel
import android.os.Parcelable

data class SyriNixModel(
    val dob: String?,
    val marriageAnniversaryDate: String?,
    val partnerDob: String?
) : Parcelable {
    /**
     * Reads the strings in the same order that writeToParcel writes them. Changing either order
     * would swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dob)
        parcel.writeString(marriageAnniversaryDate)
        parcel.writeString(partnerDob)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SyriNixModel(dob=$dob, marriageanniversarydate=$marriageAnniversaryDate, partnerdob=$partnerDob)"
    }

    /**
     * The companion object is named CREATOR because Android looks up a Parcelable's creator by
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<SyriNixModel> {
        override fun createFromParcel(parcel: Parcel): SyriNixModel {
            return SyriNixModel(parcel)
        }

        override fun newArray(size: Int): Array<SyriNixModel?> {
            return arrayOfNulls(size)
        }
    }
}

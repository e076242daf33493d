/*
 * Carries one privacy setting, made of a menu id, a mode id and a flag, and lets Android pass it
 * between components as a Parcelable. The parcel constructor and writeToParcel must use the same
 * field order.
 */
package app.contact.model

import android.os.Parcel
import android.os.Parcelable

data class EmployeeProfilePrivacyModel(
    val privacymenuid: String?,
    val modeid: String?,
    val isprivacy:Boolean
) : Parcelable
{
    // Fields are read back in write order, and any nonzero byte becomes true.
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(privacymenuid)
        parcel.writeString(modeid)
        // The flag is stored as the byte 1 or 0.
        parcel.writeByte(if (isprivacy) 1 else 0)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun toString(): String
    {
        return "EmployeeProfilePrivacyModel(privacymenuid=$privacymenuid, modeid=$modeid, isprivacy=$isprivacy)"
    }

    companion object CREATOR : Parcelable.Creator<EmployeeProfilePrivacyModel>
    {
        override fun createFromParcel(parcel: Parcel): EmployeeProfilePrivacyModel
        {
            return EmployeeProfilePrivacyModel(parcel)
        }

        override fun newArray(size: Int): Array<EmployeeProfilePrivacyModel?>
        {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one person's identification, provident fund and ESI details as fifteen nullable strings,
 * and implements Parcelable so an instance can travel inside an Intent or Bundle. writeToParcel
 * writes the fields in declaration order. CREATOR rebuilds the object through the Parcel
 * constructor, which reads the fields back in that same order. The field order in the constructor
 * and in writeToParcel therefore has to match.
 */
package identity

import android.os.Parcel
import android.os.Parcelable

data class IdentityModel(
    val employeeidentificationid: String?,
    val aadhaarcard: String?,
    val aadhaarenrollment: String?,
    val voterid: String?,
    val pancard: String?,
    val drivinglicense: String?,
    val passportnumber: String?,
    val passportexpirydate: String?,
    val universalaccountnumber: String?,
    val pfnumber: String?,
    val pfaccountnumber: String?,
    val pfnomineename: String?,
    val esinumber: String?,
    val esiaccountnumber: String?,
    val esinomineeame: String?,
) : Parcelable {
    /**
     * The read order must mirror writeToParcel exactly. For example, swapping the voterid and
     * pancard reads would put each value into the other field without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * writeString accepts null, so a null field reads back as null rather than as an empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeidentificationid)
        parcel.writeString(aadhaarcard)
        parcel.writeString(aadhaarenrollment)
        parcel.writeString(voterid)
        parcel.writeString(pancard)
        parcel.writeString(drivinglicense)
        parcel.writeString(passportnumber)
        parcel.writeString(passportexpirydate)
        parcel.writeString(universalaccountnumber)
        parcel.writeString(pfnumber)
        parcel.writeString(pfaccountnumber)
        parcel.writeString(pfnomineename)
        parcel.writeString(esinumber)
        parcel.writeString(esiaccountnumber)
        parcel.writeString(esinomineeame)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this companion by the name CREATOR when it unparcels an
     * IdentityModel.
     */
    companion object CREATOR : Parcelable.Creator<IdentityModel> {
        override fun createFromParcel(parcel: Parcel): IdentityModel {
            return IdentityModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<IdentityModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one person's profile as seventeen nullable strings and makes the record Parcelable so
 * Android can pass it between components. writeToParcel writes the fields in declaration order,
 * and the Parcel constructor reads them back in that same order. The two lists must therefore stay
 * aligned: adding, removing or reordering a field means changing both in the same way.
 */
package aboutme

import android.os.Parcel
import android.os.Parcelable

data class AboutMeModel(
    val firstname:String?,
    val middlename:String?,
    val lastname:String?,
    val preferredname:String?,
    val aboutyourself:String?,
    val salutationid:String?,
    val mythought:String?,
    val hobbies:String?,
    var imagepath:String?,
    val employeeid:String?,
    val designationname:String?,
    val departmentid:String?,
    val departmentname:String?,
    val callingcode:String?,
    val primarymobile:String?,
    val email:String?,
    val salutationname:String?
)  : Parcelable {
    /**
     * Reads are positional, and every field is a String, so a mismatch in order does not fail; it
     * silently puts values into the wrong fields. A null written by writeString reads back as
     * null.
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstname)
        parcel.writeString(middlename)
        parcel.writeString(lastname)
        parcel.writeString(preferredname)
        parcel.writeString(aboutyourself)
        parcel.writeString(salutationid)
        parcel.writeString(mythought)
        parcel.writeString(hobbies)
        // imagepath is the only var, but its value is copied into the parcel when this runs, so
        // later changes do not reach an already written parcel.
        parcel.writeString(imagepath)
        parcel.writeString(employeeid)
        parcel.writeString(designationname)
        parcel.writeString(departmentid)
        parcel.writeString(departmentname)
        parcel.writeString(callingcode)
        parcel.writeString(primarymobile)
        parcel.writeString(email)
        parcel.writeString(salutationname)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework uses this object to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AboutMeModel> {
        override fun createFromParcel(parcel: Parcel): AboutMeModel {
            return AboutMeModel(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<AboutMeModel?> {
            return arrayOfNulls(size)
        }
    }
}

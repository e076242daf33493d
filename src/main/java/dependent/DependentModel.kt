/*
 * Holds one dependent's details as nine nullable strings and makes the record Parcelable. Flags
 * such as isViewOnly and isemergency are stored as text, not booleans. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package dependent

import android.os.Parcel
import android.os.Parcelable

data class DependentModel(
    val isViewOnly: String?,
    val employeedependentid:String?,
    val relationshipid:String?,
    val relationship:String?,
    val firstname:String?,
    val lastname:String?,
    val contactnumber:String?,
    val dob:String?,
    val isemergency:String?
) : Parcelable {
    /**
     * Reads are positional. Swapping two writeString calls would silently swap the values, because
     * every field has the same type.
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
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isViewOnly)
        parcel.writeString(employeedependentid)
        parcel.writeString(relationshipid)
        parcel.writeString(relationship)
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        parcel.writeString(contactnumber)
        parcel.writeString(dob)
        parcel.writeString(isemergency)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework uses this object to rebuild instances and to make arrays of nulls for them.
     */
    companion object CREATOR : Parcelable.Creator<DependentModel> {
        override fun createFromParcel(parcel: Parcel): DependentModel {
            return DependentModel(parcel)
        }

        override fun newArray(size: Int): Array<DependentModel?> {
            return arrayOfNulls(size)
        }
    }
}

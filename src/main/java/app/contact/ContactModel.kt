/*
 * Holds one contact entry's type, tag, value and two integer icon fields, and implements
 * Parcelable so it can travel through an Android Parcel. Equality and hashing cover all nine
 * constructor values, including the private contactTypeName, so instances with equal fields behave
 * as the same key in sets and maps. The secondary Parcel constructor and writeToParcel must keep
 * one field order, because Parcel values are read back by position.
 */
package app.contact

import android.os.Parcel
import android.os.Parcelable

class ContactModel(
    val isViewOnly: String?,
    val employeeContactId: String?,
    val contactTypeId: String?,
    private val contactTypeName: String?,
    val contactTagId: String?,
    val contactTagName: String?,
    val contactTypeValue: String?,
    val contactTypeIcon: Int,
    val contactTagTypeIcon: Int
) : Parcelable {
    /**
     * Compares all nine fields in declaration order; strings compare by value, and null equals
     * only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactModel) return false

        if (isViewOnly != other.isViewOnly) return false
        if (employeeContactId != other.employeeContactId) return false
        if (contactTypeId != other.contactTypeId) return false
        if (contactTypeName != other.contactTypeName) return false
        if (contactTagId != other.contactTagId) return false
        if (contactTagName != other.contactTagName) return false
        if (contactTypeValue != other.contactTypeValue) return false
        if (contactTypeIcon != other.contactTypeIcon) return false
        return contactTagTypeIcon == other.contactTagTypeIcon
    }
    /**
     * Folds each field in with the 31 multiplier, counting null strings as 0; for example, all
     * strings null, contactTypeIcon 0 and contactTagTypeIcon 5 gives 0 up to the last step, then
     * 31*0+5 = 5.
     */
    override fun hashCode(): Int {
        var result = isViewOnly?.hashCode() ?: 0
        result = 31 * result + (employeeContactId?.hashCode() ?: 0)
        result = 31 * result + (contactTypeId?.hashCode() ?: 0)
        result = 31 * result + (contactTypeName?.hashCode() ?: 0)
        result = 31 * result + (contactTagId?.hashCode() ?: 0)
        result = 31 * result + (contactTagName?.hashCode() ?: 0)
        result = 31 * result + (contactTypeValue?.hashCode() ?: 0)
        result = 31 * result + contactTypeIcon
        result = 31 * result + contactTagTypeIcon
        return result
    }
    override fun toString(): String {
        return "ContactModel(isViewOnly=$isViewOnly, employeecontactid=$employeeContactId, contacttypeid=$contactTypeId," +
                " contacttypename=$contactTypeName, contacttagid=$contactTagId, contacttagname=$contactTagName," +
                " contacttypevalue=$contactTypeValue, contactTypeIcon=$contactTypeIcon," +
                " contactTagTypeIcon=$contactTagTypeIcon)"
    }
    /**
     * Reads seven strings and then two ints, mirroring writeToParcel; reordering either side
     * shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isViewOnly)
        parcel.writeString(employeeContactId)
        parcel.writeString(contactTypeId)
        parcel.writeString(contactTypeName)
        parcel.writeString(contactTagId)
        parcel.writeString(contactTagName)
        parcel.writeString(contactTypeValue)
        parcel.writeInt(contactTypeIcon)
        parcel.writeInt(contactTagTypeIcon)
    }
    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Named CREATOR so Android can find this static field when it rebuilds ContactModel instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ContactModel> {
        override fun createFromParcel(parcel: Parcel): ContactModel {
            return ContactModel(parcel)
        }
        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ContactModel?> {
            return arrayOfNulls(size)
        }
    }
}

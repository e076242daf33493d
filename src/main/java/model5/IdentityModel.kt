/*
 * Represents one custom data section of an employee as a value that can cross a Parcel. It holds
 * display text, several behavior flags, and nested AttachmentItem and FieldItem lists.
 * writeToParcel and the Parcel constructor mirror each other field by field. The nested lists are
 * rebuilt through the item classes' CREATOR objects, so each level's ordering rules apply in turn.
 * equals and hashCode cover all fifteen properties, including the nested lists, which compare
 * element by element, and isEditButton is the one public reader given to a private flag.
 */
package model5

import android.os.Parcel
import android.os.Parcelable

data class IdentityModel(
    private val isViewOnly: String?,
    val employeeCustomDataId: Int,
    val subCustomDataId: Int,
    private val isDefault: Boolean,
    val sectionName: String?,
    val description: String?,
    val fileTagTypeId: String?,
    private val isIdentity: Boolean,
    private val isExpiryDate: Boolean,
    private val isNotification: Boolean,
    private val editRightTypeId: Int,
    private val editButton: Boolean,
    val attachments: ArrayList<AttachmentItem>?,
    val fields: ArrayList<FieldItem>?,
    private val addButton: Boolean
) : Parcelable {
    /**
     * Read-only view of the private editButton flag.
     */
    val isEditButton:Boolean
        get() = editButton

    /**
     * Passed by name as the Creator wherever IdentityModel is rebuilt from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<IdentityModel> {
        override fun createFromParcel(p: Parcel): IdentityModel {
            return IdentityModel(p)
        }

        override fun newArray(size: Int): Array<IdentityModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This order is the wire format: a string, two ints, a byte flag, three strings, three byte
     * flags, an int, a byte flag, two typed lists and a final byte. writeToParcel must keep
     * exactly this sequence.
     */
    constructor(parcel: Parcel) : this(
        isViewOnly = parcel.readString(),
        employeeCustomDataId = parcel.readInt(),
        subCustomDataId = parcel.readInt(),
        isDefault = parcel.readByte() != 0.toByte(),
        sectionName = parcel.readString(),
        description = parcel.readString(),
        fileTagTypeId = parcel.readString(),
        isIdentity = parcel.readByte() != 0.toByte(),
        isExpiryDate = parcel.readByte() != 0.toByte(),
        isNotification = parcel.readByte() != 0.toByte(),
        editRightTypeId= parcel.readInt(),
        editButton = parcel.readByte() != 0.toByte(),
        attachments = parcel.createTypedArrayList(AttachmentItem),
        fields = parcel.createTypedArrayList(FieldItem),
        addButton = parcel.readByte() != 0.toByte()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every property, private ones included, so two sections that differ only in a hidden
     * flag such as addButton are not equal. Nested lists compare through AttachmentItem.equals and
     * FieldItem's generated equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IdentityModel) return false

        if (isViewOnly!= other.isViewOnly) return false
        if (employeeCustomDataId!= other.employeeCustomDataId) return false
        if (subCustomDataId!= other.subCustomDataId) return false
        if (isDefault!= other.isDefault) return false
        if (sectionName!= other.sectionName) return false
        if (description!= other.description) return false
        if (fileTagTypeId!= other.fileTagTypeId) return false
        if (isIdentity!= other.isIdentity) return false
        if (isExpiryDate!= other.isExpiryDate) return false
        if (isNotification!= other.isNotification) return false
        if (editRightTypeId!= other.editRightTypeId) return false
        if (editButton!= other.editButton) return false
        if (attachments!= other.attachments) return false
        if (fields!= other.fields) return false
        if (addButton!= other.addButton) return false
        return true
    }

    /**
     * Uses the same fields in the same order as equals, so equal models give equal hashes; a null
     * string or list adds 0.
     */
    override fun hashCode(): Int {
        var result  = (isViewOnly?.hashCode()?:0)
        result  = 31 * result  + employeeCustomDataId
        result  = 31 * result  + subCustomDataId
        result  = 31 * result  + (if (isDefault) 1 else 0)
        result  = 31 * result  + (sectionName?.hashCode()?:0)
        result  = 31 * result  + (description?.hashCode()?:0)
        result  = 31 * result  + (fileTagTypeId?.hashCode()?:0)
        result  = 31 * result  + (if (isIdentity) 1 else 0)
        result  = 31 * result  + (if (isExpiryDate) 1 else 0)
        result  = 31 * result  + (if (isNotification) 1 else 0)
        result  = 31 * result  + editRightTypeId
        result  = 31 * result  + (if (editButton) 1 else 0)
        result  = 31 * result  + (attachments?.hashCode()?:0)
        result  = 31 * result  + (fields?.hashCode()?:0)
        result  = 31 * result  + (if (addButton) 1 else 0)
        return result
    }

    /**
     * Log text is labelled "NewIdentityModel", and nested lists print through each item's own
     * toString.
     */
    override fun toString(): String {
        return "NewIdentityModel(isViewOnly=$isViewOnly, employeecustomdataid=$employeeCustomDataId, subcustomdataid=$subCustomDataId, isdefault=$isDefault, sectionname=$sectionName, description=$description, filetagtypeid=$fileTagTypeId, isidentity=$isIdentity, isexpirydate=$isExpiryDate, isnotification=$isNotification, editrighttypeid=$editRightTypeId, editbutton=$editButton, attachment=$attachments, field=$fields, addbutton=$addButton)"
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(isViewOnly)
        parcel.writeInt(employeeCustomDataId)
        parcel.writeInt(subCustomDataId)
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeString(sectionName)
        parcel.writeString(description)
        parcel.writeString(fileTagTypeId)
        parcel.writeByte(if (isIdentity) 1 else 0)
        parcel.writeByte(if (isExpiryDate) 1 else 0)
        parcel.writeByte(if (isNotification) 1 else 0)
        parcel.writeInt(editRightTypeId)
        parcel.writeByte(if (editButton) 1 else 0)
        // Each typed list writes its size and then every item through that item's writeToParcel. A
        // null list writes -1 and is read back as null.
        parcel.writeTypedList(attachments)
        parcel.writeTypedList(fields)
        parcel.writeByte(if (addButton) 1 else 0)

    }
}

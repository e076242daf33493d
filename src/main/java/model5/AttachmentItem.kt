/*
 * Holds one attachment reference, made of three ids and an optional path, that can travel in a
 * Parcel and compare by value. equals and hashCode cover all four fields. The Parcel constructor
 * reads them in the same order writeToParcel writes them.
 */
package model5

import android.os.Parcel
import android.os.Parcelable

class AttachmentItem(
    private val employeeAttachmentId: Int,
    val documentId: Int,
    private val fileTagTypeId: Int,
    val documentPath: String?
) : Parcelable {
    /**
     * Named CREATOR so Android's Parcel machinery can find it, including createTypedArrayList in
     * IdentityModel.
     */
    companion object CREATOR : Parcelable.Creator<AttachmentItem> {
        override fun createFromParcel(p: Parcel): AttachmentItem {
            return AttachmentItem(p)
        }

        override fun newArray(size: Int): Array<AttachmentItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one side alone shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        employeeAttachmentId = parcel.readInt(),
        documentId = parcel.readInt(),
        fileTagTypeId = parcel.readInt(),
        documentPath = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AttachmentItem) return false

        if (employeeAttachmentId != other.employeeAttachmentId) return false
        if (documentId!= other.documentId) return false
        if (fileTagTypeId!= other.fileTagTypeId) return false
        if (documentPath!= other.documentPath) return false
        return true
    }

    /**
     * Mixes the same four fields equals compares. For ids 1, 2, 3 and a null path: 1, then 31*1+2
     * = 33, then 31*33+3 = 1026, then 31*1026+0 = 31806.
     */
    override fun hashCode(): Int {
        var result  = employeeAttachmentId
        result  = 31 * result  + documentId
        result  = 31 * result  + fileTagTypeId
        result  = 31 * result  + (documentPath?.hashCode()?:0)
        return result
    }

    /**
     * Log text is labelled "AttachementList" and includes the private ids.
     */
    override fun toString(): String {
        return "AttachementList(employeeattachmentid=$employeeAttachmentId, documentid=$documentId, filetagtypeid=$fileTagTypeId, documentpath=$documentPath)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(employeeAttachmentId)
        parcel.writeInt(documentId)
        parcel.writeInt(fileTagTypeId)
        parcel.writeString(documentPath)

    }
}

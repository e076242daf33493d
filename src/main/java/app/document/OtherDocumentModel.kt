/*
 * Holds one employee file record and lets it travel between Android components as a Parcelable.
 * writeToParcel flattens the twelve properties in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order. isViewOnly is the only var, so
 * it alone can change after construction.
 */
package app.document

import android.os.Parcel
import android.os.Parcelable

data class OtherDocumentModel(

    var isViewOnly: String?,

    val employeeFileId: Int,

    val employeeId: Int,

    val fullName: String?,

    val fileName: String?,

    val originalFileName: String?,

    val fileExtension: String?,

    val fileSize: Int,

    val filePath: String?,

    val fileTagName: String?,

    val fileTagTypeId: Int,

    val documentId: String?
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR = OtherDocumentModelCreator()
    }

    /**
     * Each read must match writeToParcel in position and type, so adding, removing or reordering a
     * property means editing both in step, or later values shift into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isViewOnly)
        parcel.writeInt(employeeFileId)
        parcel.writeInt(employeeId)
        parcel.writeString(fullName)
        parcel.writeString(fileName)
        parcel.writeString(originalFileName)
        parcel.writeString(fileExtension)
        parcel.writeInt(fileSize)
        parcel.writeString(filePath)
        parcel.writeString(fileTagName)
        parcel.writeInt(fileTagTypeId)
        parcel.writeString(documentId)
    }

    /**
     * Replaces the generated data class text with lowercase labels.
     */
    override fun toString(): String {
        return "OtherDocumentModel(isViewOnly=$isViewOnly, employeefileid=$employeeFileId, employeeid=$employeeId" +
            ", fullname=$fullName, filename=$fileName, originalfilename=$originalFileName" +
            ", fileextension=$fileExtension, filesize=$fileSize, filepath=$filePath, filetagname=$fileTagName" +
            ", filetagtypeid=$fileTagTypeId, documentid=$documentId)"
    }

    class OtherDocumentModelCreator : Parcelable.Creator<OtherDocumentModel> {
        override fun createFromParcel(parcel: Parcel): OtherDocumentModel {
            return OtherDocumentModel(parcel)
        }

        /**
         * The array starts filled with nulls, which is why the element type is nullable.
         */
        override fun newArray(size: Int): Array<OtherDocumentModel?> {
            return arrayOfNulls(size)
        }
    }
}

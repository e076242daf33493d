/*
 * Describes a notice attachment as a file name plus a path, and makes it Parcelable so it can
 * travel inside a NoticeBoardItem; writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

data class NoticeAttachment(
        val fileName: String,
        val filePath: String
): Parcelable {
    /**
     * Reads the two strings in the order writeToParcel wrote them; a null string read here throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(filePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoticeAttachment> {
        override fun createFromParcel(parcel: Parcel): NoticeAttachment {
            return NoticeAttachment(parcel)
        }

        override fun newArray(size: Int): Array<NoticeAttachment?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one notice-board post and makes it Parcelable. The post holds its text and details,
 * pin and acknowledgement flags, dates kept as unparsed strings, optional attachment and reaction
 * lists, and the name of who added it. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and the nested lists are rebuilt through the CREATOR objects of
 * NoticeAttachment and NoticeBoardReaction.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

data class NoticeBoardItem(
    val noticeBoardId: Int,
    val notice: String,
    val noticeDetails: String,
    val isPinned: Boolean,
    val isAckRequired: Boolean,
    val isEmpAck: Boolean,
    val noticeDate: String,
    val visibleUntil: String,
    val attachment: List<NoticeAttachment>?,
    val reaction: List<NoticeBoardReaction>?,
    val addedByName: String
) : Parcelable {
    /**
     * Each Boolean takes one byte and any nonzero value means true; a list written as null comes
     * back as null from createTypedArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(NoticeAttachment),
        parcel.createTypedArrayList(NoticeBoardReaction),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(noticeBoardId)
        parcel.writeString(notice)
        parcel.writeString(noticeDetails)
        parcel.writeByte(if (isPinned) 1 else 0)
        parcel.writeByte(if (isAckRequired) 1 else 0)
        parcel.writeByte(if (isEmpAck) 1 else 0)
        parcel.writeString(noticeDate)
        parcel.writeString(visibleUntil)
        // writeTypedList writes each element through that element's own writeToParcel, so changing
        // those classes changes this layout too.
        parcel.writeTypedList(attachment)
        parcel.writeTypedList(reaction)
        parcel.writeString(addedByName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoticeBoardItem> {
        override fun createFromParcel(parcel: Parcel): NoticeBoardItem {
            return NoticeBoardItem(parcel)
        }

        override fun newArray(size: Int): Array<NoticeBoardItem?> {
            return arrayOfNulls(size)
        }
    }
}

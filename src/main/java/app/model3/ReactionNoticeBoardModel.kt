/*
 * Holds one reaction tally on a notice (reaction id, count and the isSelfReacted flag) and makes
 * it Parcelable so NoticeBoardItem can write it in a typed list.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

 data class NoticeBoardReaction(
    val reactionId: Int,
    val count: Int,
    val isSelfReacted: Boolean
): Parcelable {
    /**
     * Reads two ints, then one byte, matching the write order in writeToParcel; any nonzero byte
     * becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reactionId)
        parcel.writeInt(count)
        parcel.writeByte(if (isSelfReacted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoticeBoardReaction> {
        override fun createFromParcel(parcel: Parcel): NoticeBoardReaction {
            return NoticeBoardReaction(parcel)
        }

        override fun newArray(size: Int): Array<NoticeBoardReaction?> {
            return arrayOfNulls(size)
        }
    }
}

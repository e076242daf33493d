/*
 * Carries one leave's counts, ids and four flags between screens as a Parcelable. writeToParcel
 * flattens the fields into nine strings followed by four bytes, and CREATOR rebuilds an instance
 * through the Parcel constructor, which reads them back in that same order, so the two lists must
 * always match field for field.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/**
 * One leave of the balance list, as the leave screens pass it on ("leave" extra). displayCount is
 * the balance shown; the flags tell whether the leave can be gifted or applied for.
 */
data class LeaveModel(
    val expectedCount: String,
    val leaveCount: String,
    val displayCount: String,
    val leaveId: String,
    val leavePolicyId: String,
    val leaveCycleDurationId: String,
    val leaveName: String,
    val leaveTypeId: String,
    val leaveCategoryId: String,
    val isGiftAllowed: Boolean,
    val isDisabled: Boolean,
    val isRestrictInProbation: Boolean,
    val isInsufficientExperience: Boolean
) : Parcelable {

    /**
     * Reads strictly in the order writeToParcel wrote. A null string comes back as "", and any
     * nonzero byte counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Moving or adding a write without the same change in the Parcel constructor shifts every
     * later field on the way back, for example a flag read as the wrong flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expectedCount)
        parcel.writeString(leaveCount)
        parcel.writeString(displayCount)
        parcel.writeString(leaveId)
        parcel.writeString(leavePolicyId)
        parcel.writeString(leaveCycleDurationId)
        parcel.writeString(leaveName)
        parcel.writeString(leaveTypeId)
        parcel.writeString(leaveCategoryId)
        // Each flag takes one byte, 1 for true and 0 for false.
        parcel.writeByte(if (isGiftAllowed) 1 else 0)
        parcel.writeByte(if (isDisabled) 1 else 0)
        parcel.writeByte(if (isRestrictInProbation) 1 else 0)
        parcel.writeByte(if (isInsufficientExperience) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android reads to rebuild
     * the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<LeaveModel> {
        override fun createFromParcel(parcel: Parcel): LeaveModel {
            return LeaveModel(parcel)
        }

        override fun newArray(size: Int): Array<LeaveModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries the floor-desk filter flags and scope id between Android components as a Parcelable. The
 * four booleans are written as single bytes, 1 or 0, followed by empFilterId as an int. The Parcel
 * constructor reads them back in that same order, so the write list and the read list must change
 * together.
 */
package employee.dashboard

import android.os.Parcel
import android.os.Parcelable

/**
 * The floor-desk filter: which groups are shown and the scope (empFilterId 1 direct reports,
 * 2 my department, 3 organization).
 */
data class MyFloorDeskFilterModel(
    val isClockedIn: Boolean,
    val isClockedOut: Boolean,
    val isNotClockedIn: Boolean,
    val isOnLeave: Boolean,
    val empFilterId: Int
) : Parcelable {

    /**
     * Any nonzero byte reads back as true, so a flag written as 1 returns as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isClockedIn) 1 else 0)
        parcel.writeByte(if (isClockedOut) 1 else 0)
        parcel.writeByte(if (isNotClockedIn) 1 else 0)
        parcel.writeByte(if (isOnLeave) 1 else 0)
        parcel.writeInt(empFilterId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyFloorDeskFilterModel> {
        override fun createFromParcel(parcel: Parcel): MyFloorDeskFilterModel {
            return MyFloorDeskFilterModel(parcel)
        }

        override fun newArray(size: Int): Array<MyFloorDeskFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}

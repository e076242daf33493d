package employee.dashboard

import android.os.Parcel
import android.os.Parcelable

/**
 * One colleague on the floor desk (no punch, punched in, punched out, on leave). displayValue holds
 * the punch time or the leave label, timeValue the optional-holiday name; isEnabled tells whether
 * the time is shown.
 */
data class MyFloorDeskModel(
    val employeeId: Int,
    val fullName: String?,
    var displayValue: String?,
    val imagePath: String?,
    val initials: String,
    val timeValue: String?,
    val isEnabled: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(employeeId)
        parcel.writeString(fullName)
        parcel.writeString(displayValue)
        parcel.writeString(imagePath)
        parcel.writeString(initials)
        parcel.writeString(timeValue)
        parcel.writeByte(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyFloorDeskModel> {
        override fun createFromParcel(parcel: Parcel): MyFloorDeskModel {
            return MyFloorDeskModel(parcel)
        }

        override fun newArray(size: Int): Array<MyFloorDeskModel?> {
            return arrayOfNulls(size)
        }
    }
}

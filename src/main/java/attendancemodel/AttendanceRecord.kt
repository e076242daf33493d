package attendancemodel

import android.os.Parcel
import android.os.Parcelable

/**
 * One shift of a day with the employee's punches: dates are "yyyy-MM-dd", times "HH:mm:ss";
 * inTime/outTime and inDate/outDate are empty when there is no punch. isOvernight tells that the
 * shift ends on the next day. Passed between the attendance screens as "shiftdetails".
 */
data class AttendanceRecord(
    val shiftDate: String,
    val inTime: String,
    val inDate: String,
    val outTime: String,
    val outDate: String,
    val shiftId: String,
    val startDateTime: String,
    val endDateTime: String,
    val isOvernight: Boolean,
    val shiftName: String,
    val bufferBeforeStart: String,
    val bufferAfterEnd: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shiftDate)
        parcel.writeString(inTime)
        parcel.writeString(inDate)
        parcel.writeString(outTime)
        parcel.writeString(outDate)
        parcel.writeString(shiftId)
        parcel.writeString(startDateTime)
        parcel.writeString(endDateTime)
        parcel.writeByte(if (isOvernight) 1 else 0)
        parcel.writeString(shiftName)
        parcel.writeString(bufferBeforeStart)
        parcel.writeString(bufferAfterEnd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttendanceRecord> {
        override fun createFromParcel(parcel: Parcel): AttendanceRecord {
            return AttendanceRecord(parcel)
        }

        override fun newArray(size: Int): Array<AttendanceRecord?> {
            return arrayOfNulls(size)
        }
    }
}

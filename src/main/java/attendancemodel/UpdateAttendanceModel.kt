package attendancemodel

import android.os.Parcel
import android.os.Parcelable

/**
 * One attendance update (regularize) entry: the shift, the clock-in/clock-out dates and times each
 * as display text and as raw value ("yyyy-M-d" dates, "HH:mm:ss" times), the chosen work request
 * type and the reason. recordId is the shift timing id, recordStatus/recordRemark the shift's
 * begin/end, isManual the day-night (overnight) flag of the shift. Passed between the regularize
 * screens as "attendanceactiondata" and "details".
 */
data class UpdateAttendanceModel(
    val title: String?,
    val shiftDateText: String?,
    val shiftDate: String?,
    val clockInDateText: String?,
    val clockInDate: String?,
    val clockOutDateText: String?,
    val clockOutDate: String?,
    val clockInTimeText: String?,
    val clockInTime: String?,
    val clockOutTimeText: String?,
    val clockOutTime: String?,
    val workTypeName: String?,
    val workTypeId: String?,
    val reason: String?,
    val recordId: String?,
    val recordStatus: String?,
    val recordRemark: String?,
    val isManual: Boolean
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(shiftDateText)
        parcel.writeString(shiftDate)
        parcel.writeString(clockInDateText)
        parcel.writeString(clockInDate)
        parcel.writeString(clockOutDateText)
        parcel.writeString(clockOutDate)
        parcel.writeString(clockInTimeText)
        parcel.writeString(clockInTime)
        parcel.writeString(clockOutTimeText)
        parcel.writeString(clockOutTime)
        parcel.writeString(workTypeName)
        parcel.writeString(workTypeId)
        parcel.writeString(reason)
        parcel.writeString(recordId)
        parcel.writeString(recordStatus)
        parcel.writeString(recordRemark)
        parcel.writeByte(if (isManual) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateAttendanceModel> {
        override fun createFromParcel(parcel: Parcel): UpdateAttendanceModel {
            return UpdateAttendanceModel(parcel)
        }

        override fun newArray(size: Int): Array<UpdateAttendanceModel?> {
            return arrayOfNulls(size)
        }
    }
}

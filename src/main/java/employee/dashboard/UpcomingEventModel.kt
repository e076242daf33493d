/*
 * Carries one celebration row between Android components. It writes the row into a Parcel and
 * rebuilds it from one through CREATOR.
 */
package employee.dashboard

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * One upcoming celebration (birthday, work or marriage anniversary) as shown in the list.
 */
data class UpcomingEventModel(
    val employeeId: Int,
    val fullName: String,
    val parsedDate: Date,
    val daysLeft: Int,
    val description: String,
    val symbol: String
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them: int, string, long, int,
     * string, string. Any string that reads back as null becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        Date(parcel.readLong()),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(employeeId)
        parcel.writeString(fullName)
        // The date travels as its milliseconds since the epoch and comes back as a new Date of the
        // same instant.
        parcel.writeLong(parsedDate.time)
        parcel.writeInt(daysLeft)
        parcel.writeString(description)
        parcel.writeString(symbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingEventModel> {
        override fun createFromParcel(parcel: Parcel): UpcomingEventModel {
            return UpcomingEventModel(parcel)
        }

        /**
         * Returns an all-null array of the requested size, which the Parcel code fills when it
         * reads an array of these rows.
         */
        override fun newArray(size: Int): Array<UpcomingEventModel?> {
            return arrayOfNulls(size)
        }
    }
}

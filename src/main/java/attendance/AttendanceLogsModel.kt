/*
 * Holds one attendance log row (shift date, in and out times as text and as milliseconds, status,
 * shift ids) and passes it between Android components as a Parcelable. The companion is the
 * Parcelable CREATOR, rebuilding instances through the Parcel constructor, and it also supplies
 * ascending and descending comparators on status, in-time and out-time for sorting lists of rows.
 * writeToParcel and the Parcel constructor must handle the same eleven values in the same order,
 * ending with isExpanded as a byte. equals and hashCode cover all eleven fields, the UI flag
 * isExpanded included.
 */
package attendance

import android.os.Parcel
import android.os.Parcelable

/**
 * isExpanded is mutable and part of equals and hashCode, so toggling it on an instance stored in a
 * hash set or as a map key makes that entry unfindable.
 */
data class AttendanceLogsModel(

    private val attendancelogid: String?,
    val shiftdateformated: String?,
    val shiftdate: String?,
    val intime: String?,
    val outtime: String?,
    val attendancestatus: String?,
    private val intimeMillsec:Long,
    private val outtimeMillsec: Long,
    val shiftid: String?,
    val shifttimingid: String?,
    var isExpanded: Boolean = false
): Parcelable {
    /**
     * Naming the companion CREATOR exposes it to Java as the static CREATOR field that Android
     * looks up when unparcelling.
     */
    companion object CREATOR:Parcelable.Creator<AttendanceLogsModel>{
        /**
         * After updating a field (add the corresponding comparator)
         * 1. whenever a new field/data is added update the count [SORT_KEY_COUNT]
         * 2. Add the corresponding comparator that sorts based on the field(Ascending and Descending)
         * 3. Update [createFromParcel] accordingly
         * 3. Update [describeContents] accordingly
         * 4. Update [writeToParcel] accordingly
         */
        override fun createFromParcel(parcel: Parcel): AttendanceLogsModel {
           // Delegates to the Parcel constructor, which reads values back in the order
           // writeToParcel wrote them.
           return AttendanceLogsModel(parcel)
        }

        override fun newArray(size: Int): Array<AttendanceLogsModel?> {
            // The caller fills the null slots.
            return  arrayOfNulls(size)
        }

        const val SORT_KEY_COUNT = 8

     /**
      * Both status comparators use !!, so sorting rows where any attendancestatus is null throws
      * NullPointerException. String.compareTo is case-sensitive and lexicographic, so "Absent"
      * comes before "Present".
      */
     val statusAscComparator = Comparator<AttendanceLogsModel>{ o1, o2 -> o1.attendancestatus!!.compareTo(o2.attendancestatus!!)}

     /**
      * Descending order swaps the operands instead of negating the result.
      */
     val statusDescComparator =Comparator<AttendanceLogsModel> {o1 ,o2->o2.attendancestatus!!.compareTo(o1.attendancestatus!!)}

     /**
      * Sorts on intimeMillsec, not on the intime text, so 9000 comes before 10000 even though
      * "10000" sorts first as text.
      */
     val inTimeAscComparator = Comparator<AttendanceLogsModel>{o1 ,o2-> o1.intimeMillsec.compareTo(o2.intimeMillsec)}

        val inTimeDescComparator = Comparator<AttendanceLogsModel>{o1 ,o2-> o2.intimeMillsec.compareTo(o1.intimeMillsec)}

        /**
         * Out-time sorts likewise on outtimeMillsec.
         */
        val outTimeAscComparator = Comparator<AttendanceLogsModel>{o1 ,o2-> o1.outtimeMillsec.compareTo(o2.outtimeMillsec)}

        val outTimeDescComparator = Comparator<AttendanceLogsModel>{o1,o2->o2.outtimeMillsec.compareTo(o1.outtimeMillsec)
        }

    }

    /**
     * 0 means the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
       return 0
    }

    /**
     * Compares the same fields that hashCode mixes, so equal objects always share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AttendanceLogsModel

        if (attendancelogid != other.attendancelogid) return false
        if (shiftdateformated != other.shiftdateformated) return false
        if (shiftdate != other.shiftdate) return false
        if (intime != other.intime) return false
        if (outtime != other.outtime) return false
        if (attendancestatus != other.attendancestatus) return false
        if (intimeMillsec != other.intimeMillsec) return false
        if (outtimeMillsec != other.outtimeMillsec) return false
        if (shiftid != other.shiftid) return false
        if (shifttimingid != other.shifttimingid) return false
        if (isExpanded != other.isExpanded) return false

        return true
    }

    override fun hashCode(): Int {
        // Null strings contribute 0, and each step multiplies by 31 before adding the next field.
        var result = attendancelogid?.hashCode() ?: 0
        result = 31 * result + (shiftdateformated?.hashCode() ?: 0)
        result = 31 * result + (shiftdate?.hashCode() ?: 0)
        result = 31 * result + (intime?.hashCode() ?: 0)
        result = 31 * result + (outtime?.hashCode() ?: 0)
        result = 31 * result + (attendancestatus?.hashCode() ?: 0)
        result = 31 * result + intimeMillsec.hashCode()
        result = 31 * result + outtimeMillsec.hashCode()
        result = 31 * result + (shiftid?.hashCode() ?: 0)
        result = 31 * result + (shifttimingid?.hashCode() ?: 0)
        result = 31 * result + (if (isExpanded) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AttendanceLogsModel(attendancelogid=$attendancelogid, " +
                "shiftdateformated=$shiftdateformated, " +
                "shiftdate=$shiftdate, intime=$intime, outtime=$outtime, " +
                "attendancestatus=$attendancestatus, intimeMillsec=$intimeMillsec, " +
                "outtimeMillsec=$outtimeMillsec, shiftid=$shiftid, " +
                "shifttimingid=$shifttimingid, isExpanded=$isExpanded)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attendancelogid)
        parcel.writeString(shiftdateformated)
        parcel.writeString(shiftdate)
        parcel.writeString(intime)
        parcel.writeString(outtime)
        parcel.writeString(this.attendancestatus)
        parcel.writeLong(this.intimeMillsec)
        parcel.writeLong(this.outtimeMillsec)
        parcel.writeString(this.shiftid)
        parcel.writeString(this.shifttimingid)
        // The Boolean is written as a single byte, 1 or 0, and read back as true for any nonzero
        // byte.
        parcel.writeByte(if(isExpanded)1.toByte() else 0.toByte())



    }
    /**
     * Read order must match writeToParcel exactly; swapping two readString calls silently
     * exchanges fields, and swapping a readLong with a readString misreads every value after it.
     */
    constructor(parcel:Parcel):this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte().toInt()!=0
    )


}

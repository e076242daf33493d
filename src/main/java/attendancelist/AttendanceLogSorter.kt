/*
 * Sorts one list of attendance log models in place by status, in-time or out-time, ascending or
 * descending, using comparators from the model's CREATOR. Each call reorders the caller's own list
 * and returns that same list.
 */
package attendancelist

import attendance.AttendanceLogsModel
import java.util.Collections

class AttendanceLogSorter(attendanceLogsList: ArrayList<AttendanceLogsModel>) {

    /**
     * Holds the constructor argument itself, so any sort done here is also visible to whoever
     * passed the list in.
     */
    private var logs: ArrayList<AttendanceLogsModel>
    init {
        logs = ArrayList()
        this.logs = attendanceLogsList
    }

    /**
     * Odd-numbered methods sort ascending and even-numbered ones descending on the same key;
     * Collections.sort is stable, so entries with equal keys keep their previous relative order.
     */
    public fun sortByOrder1(): ArrayList<AttendanceLogsModel> {
        Collections.sort(logs, AttendanceLogsModel.CREATOR.statusAscComparator)
        return logs
    }

    public fun sortByOrder2(): ArrayList<AttendanceLogsModel> {
        Collections.sort(logs, AttendanceLogsModel.CREATOR.statusDescComparator)
        return logs
    }

    public fun sortByOrder3(): ArrayList<AttendanceLogsModel> {
        Collections.sort(logs, AttendanceLogsModel.CREATOR.inTimeAscComparator)
        return logs
    }

    public fun sortByOrder4(): ArrayList<AttendanceLogsModel> {
        Collections.sort(logs, AttendanceLogsModel.CREATOR.inTimeDescComparator)
        return logs
    }

    public fun sortByOrder5(): ArrayList<AttendanceLogsModel> {
        Collections.sort(logs, AttendanceLogsModel.CREATOR.outTimeAscComparator)
        return logs
    }

    public fun sortByOrder6(): ArrayList<AttendanceLogsModel> {
        Collections.sort(logs, AttendanceLogsModel.CREATOR.outTimeDescComparator)
        return logs
    }
}

package attendancelist

import attendance.AttendanceLogsModel
import java.util.Collections

class AttendanceLogSorter(attendanceLogsList: ArrayList<AttendanceLogsModel>) {

    /**
     * The caller's list is stored without copying. Each sort reorders that list in place, and the
     * same object is returned.
     */
    private var logs: ArrayList<AttendanceLogsModel>
    init {
        // This empty list is replaced on the next line.
        logs = ArrayList()
        this.logs = attendanceLogsList
    }

    /**
     * Collections.sort is stable, so elements that compare equal keep the order left by any
     * earlier sort.
     */
    public fun sortByOrder1(): ArrayList<AttendanceLogsModel> {
        Collections.sort(logs, AttendanceLogsModel.CREATOR.order1Comparator())
        return logs
    }

    public fun sortByOrder2(): ArrayList<AttendanceLogsModel> {
        Collections.sort(logs, AttendanceLogsModel.CREATOR.order2Comparator())
        return logs
    }

    public fun sortByOrder3(): ArrayList<AttendanceLogsModel> {
        Collections.sort(logs, AttendanceLogsModel.CREATOR.order3Comparator())
        return logs
    }

    public fun sortByOrder4(): ArrayList<AttendanceLogsModel> {
        Collections.sort(logs, AttendanceLogsModel.CREATOR.order4Comparator())
        return logs
    }

    public fun sortByOrder5(): ArrayList<AttendanceLogsModel> {
        Collections.sort(logs, AttendanceLogsModel.CREATOR.order5Comparator())
        return logs
    }

    public fun sortByOrder6(): ArrayList<AttendanceLogsModel> {
        Collections.sort(logs, AttendanceLogsModel.CREATOR.order6Comparator())
        return logs
    }
}

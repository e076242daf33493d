/*
 * Submits attendance through SubmitAttendancePresenter and routes its three outcomes to
 * AttendanceListView, hiding the loading indicator first in each. Also checks a list of
 * UpdateAttendanceModel items for repeated keys.
 */
package app.attendance5

import norbevo.SubmitAttendanceListener
import norbevo.SubmitAttendancePresenter
import attendancemodel.UpdateAttendanceModel as AttendanceItem
import attendanceview.AttendanceListView
import com.google.gson.JsonObject

class AttendanceListPresenter(val view: AttendanceListView) {
    fun loadAttendance(requestParam: JsonObject) {
        view.showLoading()
        val presenter = SubmitAttendancePresenter()
        presenter.setListener(object : SubmitAttendanceListener {
            override fun onSuccess() {
                view.hideLoading()
                view.showSuccess()
            }

            override fun onServerError(message: String,errorNumber: String) {
                view.hideLoading()
                view.showError(message,errorNumber)
            }

            override fun onError(message: String) {
                view.hideLoading()
                // Errors without a server number are passed on with "-1", so the view gets the
                // same two-argument showError in both error cases.
                view.showError(message,"-1")
            }
        })
        presenter.submitAttendance(requestParam)
    }

    /**
     * Returns true when no two items share the same "date-norriRixId" key. An empty list
     * returns true.
     */
    fun areAttendanceUnique(arrayListAttendance: ArrayList<AttendanceItem>): Boolean {
        // HashSet.add ignores a key already present, so duplicates shrink the set. For example,
        // three items where two share shiftDate and recordId give a set of 2, not 3, and the
        // method returns false.
        var checkSet = HashSet<String>()
        for (index in 0..(arrayListAttendance.size - 1)) {
            checkSet.add(
                arrayListAttendance.get(index).shiftDate + "-" +
                        arrayListAttendance.get(index).recordId
            )
        }
        if (arrayListAttendance.size == checkSet.size)
            return true
        return false

    }
}

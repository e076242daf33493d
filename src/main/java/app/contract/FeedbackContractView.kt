/*
 * Screen callbacks for attendance and dashboard data. They deliver the current shift, holidays,
 * events, upcoming leaves, address lines, tracking data, and the clock-in and clock-out times.
 * They also cover the loader, pull-to-refresh, a marked punch, the no-punch state and errors.
 * Punch errors also carry the PunchType they belong to.
 */
package app.contract

import app.enums.PunchType
import app.model3.EmployeeEvent
import app.model3.Holiday
import app.model3.TrackDashboardModel
import app.model3.UpcomingLeavesDashboardModel

interface FeedbackContractView {
    fun showCurrentShift(shiftDate: String)

    fun showHolidays(upcomingHolidayList: ArrayList<Holiday>)

    fun showDashboard(trackDashboardModel: TrackDashboardModel)

    fun showEvents(upcomingEventList: ArrayList<EmployeeEvent>)

    fun showNoPunch()

    fun showUpcomingLeaves(upcomingLeaveList: ArrayList<UpcomingLeavesDashboardModel>)

    fun showAddress(locationAddress: ArrayList<String>)

    /**
     * Passes the punch error text and its number, along with the PunchType they apply to.
     */
    fun showPunchError(message: String, errorNumber: String, punch: PunchType)

    fun showLoader()

    fun hideLoader()

    fun hideRefreshing()

    fun onPunchMarked()

    fun showClockIn(clockintime: String)


    fun showClockOut(clockouttime: String)
    fun showError(message: String, errorNumber: String)
}

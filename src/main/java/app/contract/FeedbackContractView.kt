package app.contract

import app.enums.PunchType
import app.model3.EmployeeEvent
import app.model3.Holiday
import app.model3.TrackDashboardModel
import app.model3.UpcomingLeavesDashboardModel

/**
 * Screen callbacks for the feedback and dashboard flow. A presenter calls these with loaded data,
 * messages and progress state.
 */
interface FeedbackContractView {
    fun showMessage(message: String)

    fun showHolidays(holidays: ArrayList<Holiday>)

    fun showDashboard(trackDashboardModel: TrackDashboardModel)

    fun showEvents(events: ArrayList<EmployeeEvent>)

    fun showEmpty()

    fun showUpcomingLeaves(upcomingLeavesDashboardModel: ArrayList<UpcomingLeavesDashboardModel>)

    fun showItems(items: ArrayList<String>)

    /**
     * Passes the punch outcome text and its status string, along with the PunchType they apply to.
     */
    fun showPunchResult(result: String, status: String, attendanceStatus: PunchType)

    fun showProgress()

    fun hideProgress()

    fun showLoading()

    fun hideLoading()

    fun showSuccessMessage(message: String)


    fun showFailure(message: String)
    fun showError(message: String, code: String)
}

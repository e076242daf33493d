package contract

import app.holiday.model2.HolidayListModel

/**
 * Screen of the optional-holiday choice (ChangeOptionalHolidayActivity), driven by
 * app.holiday.presenter.HolidayPresenter: plan settings, holiday list and the save request.
 */
interface HolidayView {
    fun showLoader()
    fun hideLoader()
    fun hideEmptyState()
    fun clearHolidays()
    fun showHolidayList()
    fun showHolidays(holidayList: ArrayList<HolidayListModel>)
    fun hideContent()
    fun showError(message: String, errorNumber: String)
    fun setInitData()
    fun showSubmitting()
    fun hideSubmitting()
    fun showSuccess()
}

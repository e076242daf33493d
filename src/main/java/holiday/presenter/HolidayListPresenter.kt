/*
 * Starts a holiday fetch and attaches a HolidayListCallback that reports back to this presenter's
 * view.
 */
package holiday.presenter

import io.hrms.ixnodor.track.holidaylist.view.HolidayListView

class HolidayListPresenter(val view: HolidayListView) {
    fun loadHolidays(status: String) {
        // Only status "1" shows progress, but the callback hides it on every outcome.
        if (status == "1")
            view.showProgress()

        val presenter = app.hrms.holiday.HolidayPresenter()
        presenter.setResultListener(HolidayListCallback(status, this))
        presenter.fetchHolidays(status)
    }
}

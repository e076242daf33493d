/*
 * Loads holidays for a status and drives a ScreenCallbacks view through a fixed sequence of calls
 * before and after the fetch. On success, the same list fills all three list slots.
 */
package holiday.presenter

import app.callbacks.ScreenCallbacks
import app.holiday.model2.HolidayListModel
import app.hrms.holiday.HolidayResultListener

class HolidayPresenter(val view: ScreenCallbacks) {
    fun loadHolidays(status: String) {
        view.onBackPressed()
        view.onEmpty()
        view.showProgress()
        val presenter = app.hrms.holiday.HolidayPresenter()
        presenter.setResultListener(object : HolidayResultListener {
            override fun onHolidaysLoaded(arrayListOfHoliday: ArrayList<HolidayListModel>) {
                view.onEmpty()
                view.hideProgress()
                view.onRefresh()
                view.showLists(arrayListOfHoliday, arrayListOfHoliday, arrayListOfHoliday)
            }

            override fun onError(message: String, errorNumber: String) {
                // Error number "2" resets the screen without showing the message; any other error
                // hides progress and shows the message with its number.
                if (errorNumber == "2") {
                    view.onBackPressed()
                    view.hideProgress()
                    view.clearSelection()
                } else {
                    view.hideProgress()
                    view.showMessage(message, errorNumber)
                }
            }

            // Listener messages are routed to the view's onError.
            override fun showMessage(message: String) {
                view.onError(message)
            }
        })
        presenter.fetchHolidays(status)
    }
}

/*
 * Receives holiday-loading results for a HolidayListPresenter and forwards them to that
 * presenter's view, hiding the progress indicator on every outcome.
 */
package holiday.presenter

import app.holiday.model2.HolidayListModel
import app.hrms.holiday.HolidayResultListener

class HolidayListCallback(
    private val status: String,
    private val presenter: HolidayListPresenter
) : HolidayResultListener {

    override fun onHolidaysLoaded(arrayListOfHoliday: ArrayList<HolidayListModel>) {
        // Status "2" sends the list to the optional-holiday display, and any other status,
        // including "1", goes to the mandatory display.
        if (status == "2")
            presenter.view.showOptionalHolidays(
                arrayListOfHoliday,
                arrayListOfHoliday,
                arrayListOfHoliday
            )
        else
            presenter.view.showMandatoryHolidays(
                arrayListOfHoliday,
                arrayListOfHoliday,
                arrayListOfHoliday
            )

        presenter.view.hideProgress()
    }

    override fun onError(message: String, errorNumber: String) {
        presenter.view.hideProgress()
        presenter.view.showError(message, errorNumber)
    }

    /**
     * The message is not passed to the view; only the progress indicator is hidden.
     */
    override fun showMessage(message: String) {
        presenter.view.hideProgress()
    }

}

/*
 * Declares the screen events for holiday lists: progress, messages, errors, empty results,
 * refresh, back navigation, and showing all, filtered and selected lists together.
 */
package app.callbacks

import app.holiday.model2.HolidayListModel

/**
 * Screen events for holiday lists.
 */
interface ScreenCallbacks {
    fun showProgress()

    fun hideProgress()

    fun showMessage(title: String,message: String)
    fun showLists(
        all: ArrayList<HolidayListModel>,
        filtered: List<HolidayListModel>,
        selected: ArrayList<HolidayListModel>
    )

    fun clearSelection()
    fun onError(msg: String)

    fun onEmpty()

    fun onRefresh()

    fun onBackPressed()
}

/*
 * Callbacks a presenter uses to show DalnevanModel entries, progress, an error or an empty state.
 */
package app.checklist.view

import app.checklist4.DalnevanModel
import java.util.ArrayList

interface ShareCheckListPresenterView {
    fun showEntries(entries: ArrayList<DalnevanModel>)
    fun showProgress()
    fun hideProgress()
    fun showError(errorMsg: String)
    fun showNoData()
}

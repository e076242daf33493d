package app.view

import model.IntentItem
import model.LeaveModel

/**
 * Callbacks of the leave balance presenter (leave.LeavePresenter) to its screen.
 */
interface ChatView {
    fun showNoData()
    fun showEmpty()
    fun showRetry()
    fun hideLoading()
    fun hideProgress()
    fun showLoading()
    fun showContent()
    fun showEntities(model: List<LeaveModel>)
    fun showError(message: String)
    fun showIntents(arrayListLeaveCycle: List<IntentItem>)
    fun showMessage(message: String, errorNumber: String)
}

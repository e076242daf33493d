/*
 * Callbacks a request-action screen implements to show progress, status results and action
 * outcomes.
 */
package app.clockin.view

import app.hr.model.ResultDataResponse

interface RequestActionView {

    fun showProgress()
    fun hideProgress()
    fun showStatus(result: ResultDataResponse)
    fun showActionMessage(message: String, action: Int)
    fun onActionDone()
}

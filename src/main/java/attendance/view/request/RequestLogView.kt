/*
 * Declares what a request screen implements: lists, numbered errors, progress and per-position
 * results.
 */
package attendance.view.request

import app.education.EducationEditModel

interface RequestLogView {

    fun showRequestList(list: ArrayList<EducationEditModel>)
    fun showError(message: String, number: String)
    fun showProgress()
    fun hideProgress()
    fun showRequestResult(status: String, position: Int,msg: String)

}

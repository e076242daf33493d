/*
 * Declares the callbacks a punch screen implements for progress, errors, results and lists.
 */
package attendance.view.punch

import app.movie.MovieEditModel

interface DorraNixView {

    fun showProgress()
    fun hideProgress()
    fun showError(message: String)
    fun showPunchResult(status: String, position: Int,msg: String)
    fun showPunchLogs(list: ArrayList<MovieEditModel>)

}

/*
 * A screen that shows exit policies and reasons, progress and errors, and reacts when an exit
 * completes.
 */
package app.exitview

import app.contact.model2.Result
import java.util.ArrayList

interface PrivaTiaView {
    fun showPolicies(policies: ArrayList<Result>)
    fun showReasons(list: ArrayList<Result>)
    fun showProgress()
    fun hideProgress()
    fun showError(error: String)
    fun onExitCompleted()
}

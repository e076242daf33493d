/*
 * Declares callbacks for a screen that acts on dependents: loading state, error dialogs, dependent
 * lists, and status messages tied to a list position.
 */
package dependentview

import java.util.ArrayList

import app.experience.model.EmploymentEditModel

interface DependentActionView {
    fun showLoading()
    fun hideLoading()
    fun showDialog(message: String, errorNumber: String)
    fun showDependents(listOutputList: ArrayList<EmploymentEditModel>)
    fun showStatus(message: String, position: Int)
}

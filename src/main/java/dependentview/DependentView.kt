/*
 * Declares the same callbacks as DependentActionView. It adds showRelations, which also takes a
 * list of EmploymentEditModel entries.
 */
package dependentview

import java.util.ArrayList

import app.experience.model.EmploymentEditModel

interface DependentView {
    fun showLoading()
    fun hideLoading()
    fun showDialog(message: String, errorNumber: String)
    fun showRelations(listOutputList: ArrayList<EmploymentEditModel>)
    fun showStatus(message: String, position: Int)
    fun showDependents(listOutputList: ArrayList<EmploymentEditModel>)
}

package dependentview

import java.util.ArrayList

import app.experience.model.EmploymentEditModel

interface DependentActionView {
    fun showLoading()
    fun hideLoading()
    /**
     * Message comes first, then type. Both are plain strings, so a swapped call still compiles.
     */
    fun showToast(message: String, type: String)
    fun showList(listOutputList: ArrayList<EmploymentEditModel>)
    fun showDialog(message: String, position: Int)
}

package dependentview

import java.util.ArrayList

import app.experience.model.EmploymentEditModel

interface DependentView {
    fun showLoading()
    fun hideLoading()
    /**
     * Arguments are title then message, while DependentActionView.showToast takes message first.
     */
    fun showToast(title:String, message:String)
    fun showList(listOutputList: ArrayList<EmploymentEditModel>)
    fun onCloseForm(message: String, position: Int)
    fun showForm(listOutputList: ArrayList<EmploymentEditModel>)
}

package app.biodata.view

import employee.bio.EmpBioDataModel

/**
 * Callbacks for a screen that shows EmpBioDataModel selections, with progress, message and empty
 * states.
 */
interface SelectionContractView {
    fun showProgress()
    fun hideProgress()
    fun showMessage(message: String)
    fun showEmpty()
    fun showSelections(approvalModelArrayList: ArrayList<EmpBioDataModel>)
}

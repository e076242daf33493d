/*
 * View callbacks that switch among data, error and no-data states, show snackbar text and take
 * loaded bio-data.
 */
package app.biodata.view

import employee.bio.EmpBioDataModel

interface SelectionContractView {
    fun showDataState()
    fun showErrorState()
    fun showSnackbarMessage(message: String)
    fun showNoDataState()
    fun onBioDataLoaded(data: ArrayList<EmpBioDataModel>)
}

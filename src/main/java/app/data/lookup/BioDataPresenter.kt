/*
 * Loads employee bio data through a BioDataLoader and switches the SelectionContractView between
 * its no-data, error and data states according to which listener method fires. A new loader is
 * built per call, and the listener is set before fetchBioData starts.
 */
package app.data.lookup

import app.biodata.view.SelectionContractView
import employee.bio.EmpBioDataModel
import app.hrms.biodata.BioDataLoader
import app.hrms.biodata.BioDataResultListener
import com.google.gson.JsonObject

class BioDataPresenter(val view: SelectionContractView) {
    
    fun loadBioData(requestParam: JsonObject, isViewOnly: String) {
        val loader = BioDataLoader()
        loader.setResultListener(object : BioDataResultListener {
            // The list passed in is not used here; only the empty state is shown.
            override fun onNoData(arrayListBioData: ArrayList<EmpBioDataModel>) {
                view.showNoDataState()
            }
            
            override fun onError(message: String, errorNumber: String) {
                view.showSnackbarMessage(message)
                view.showErrorState()
            }
            
            override fun onSuccess(arrayListBioData: ArrayList<EmpBioDataModel>) {
                // The data is handed over before showDataState, so the view has it when it
                // switches state.
                view.onBioDataLoaded(arrayListBioData)
                view.showDataState()
            }
        })
        loader.fetchBioData(requestParam, isViewOnly)
    }
}

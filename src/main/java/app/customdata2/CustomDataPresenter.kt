package app.customdata2

import model5.IdentityModel
import app.approval2.CustomDataFetcher
import app.approval2.CustomDataListener
import com.google.gson.JsonObject
import app.callbacks5.ListCallback

// Loads employee custom data and passes the result to the view
class CustomDataPresenter(private val view: ListCallback) {
    // Returns the view attached to this presenter
    fun getView() : ListCallback {
        return view                                              // return the view
    }
    // To load employee custom data
    fun loadCustomData(requestParam:JsonObject,isViewOnly : String){
        // onComplete runs before the fetch starts; results and errors come back through the
        // listener below.
        view.onComplete()
        val api = CustomDataFetcher()
        api.setListener(object : CustomDataListener{
            // Custom data loaded
            override fun onResult(arrayListCustomData: ArrayList<IdentityModel>, isIdentity: Boolean) {
                // The identity flag from the fetcher is passed to the view unchanged.
                getView().onListLoaded(arrayListCustomData,isIdentity)
            }
            // Loading failed
            override fun onError(message: String, number: String) {
                // Message and number are passed through unchanged.
                getView().onError(message,number)
            }
        })
        api.fetchCustomData(requestParam,isViewOnly)
    }
}

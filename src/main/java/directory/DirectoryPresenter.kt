/*
 * Requests a page of the employee directory and hands the parsed entries to a ContactView.
 * loadDirectory may show a loader and then enqueues the call with a DirectoryCallback. That
 * callback carries the loader and append flags for the response. A non-empty "result" array
 * becomes a DirectoryModel list, and the view receives it after a 500 ms delay. An empty array
 * calls onContactSaved instead. Error bodies, parse exceptions and network failures each show a
 * message and the empty state. hideLoading is called only when the loader was shown.
 */
package directory

import android.os.Handler
import android.util.Log
import app.contact.model.DirectoryModel
import app.contact.view.ContactView
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState
import java.util.Locale

class DirectoryPresenter(val view: ContactView){
    /**
     * request_param is sent as the body. append is passed on unchanged to showContactList.
     */
    fun loadDirectory(request_param: JsonObject, hasLoader: Boolean, append: Boolean){
        if (hasLoader){
            view.showLoading()
        }
        val directoryApi: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val call = directoryApi.getSubscriptionDirectory(AppConfig.contentTypeJson, FormState.source, request_param)
        call.enqueue(DirectoryCallback(hasLoader, this, append))
    }

    /**
     * Each call gets its own instance, so the flags of that request decide how its response is
     * handled.
     */
    private class DirectoryCallback(private val showLoader: Boolean, private val presenter: DirectoryPresenter, private val append: Boolean)
        : Callback<ResponseBody> {

        override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
            try{
                if (response!!.isSuccessful) {
                    // A null body throws, and the catch below handles it.
                    var jsonString: String = response.body()!!.string()
                    val jsonObject = JSONObject(jsonString)
                    Log.d("res-directory",jsonObject.toString())
                    val pageArray = jsonObject.getJSONArray("result")
                    var i = 0
                    var directoryList=ArrayList<DirectoryModel>()
                    if(pageArray.length()>0) {
                        while (i < pageArray.length()) {
                            val dataObj =pageArray.getJSONObject(i)
                            val fullName:String=dataObj.getString("fullname")
                            // Capitalises the first character in the default locale, so "jane doe"
                            // becomes "Jane doe". An empty name makes substring throw, and the
                            // catch handles that.
                            val fName:String=fullName.substring(0, 1).uppercase(Locale.getDefault()) +fullName.substring(1)
                            val fullcount:String=dataObj.getString("fullcount")
                            val empid:String=dataObj.getString("employeeid")
                            // The literal text "null" becomes an empty code.
                            val empcode:String=if(dataObj.getString("employeecode")=="null") "" else dataObj.getString("employeecode")
                            // AppConfig.authKey is concatenated in front of the image path.
                            val image:String= AppConfig.authKey+dataObj.getString("imagepath")
                            val depname:String=dataObj.getString("departmentname")
                            val depid:String=dataObj.getString("departmentid")
                            val emailid:String=dataObj.getString("emailid")
                            val desname:String=dataObj.getString("designationname")
                            val desid:String=dataObj.getString("designationid")
                            val dob:String=dataObj.getString("dob")
                            val doj:String=dataObj.getString("doj")
                            // A "+" is prepended, so "15551234" becomes "+15551234".
                            val mobile:String="+"+dataObj.getString("primarymobile")
                            directoryList.add(DirectoryModel(fullcount,empid,empcode,image,fName,depname,depid,emailid,desname,desid,dob, doj,mobile))
                            i++
                        }
                        // Runs on the current thread's looper after 500 ms, in this order: list,
                        // clearFields, then hideLoading.
                        Handler().postDelayed({
                            presenter.view.showContactList(directoryList,append)
                            presenter.view.clearFields()
                            if (showLoader) presenter.view.hideLoading()
                        },500)
                    }else{
                        if (showLoader) presenter.view.hideLoading()
                        presenter.view.onContactSaved()
                    }
                }
                else {
                    // The error body must look like {"error":{"message":…,"number":…}}. Any other
                    // shape throws into the catch.
                    val jsonObject = JSONObject(response.errorBody()!!.string())
                    val error : JSONObject = jsonObject.getJSONObject("error")
                    if (showLoader) presenter.view.hideLoading()
                    presenter.view.showAlert(error.get("message").toString(), error.getString("number"))
                    presenter.view.showEmptyState()
                }
            } catch (e: Exception) {
                if (showLoader) presenter.view.hideLoading()
                presenter.view.showError(e.message.toString())
                presenter.view.showEmptyState()
            }
        }
        /**
         * Runs for transport failures where no HTTP response arrived. A null t throws here.
         */
        override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
            if (showLoader) presenter.view.hideLoading()
            presenter.view.showError(t!!.message.toString())
            presenter.view.showEmptyState()
        }
    }

}

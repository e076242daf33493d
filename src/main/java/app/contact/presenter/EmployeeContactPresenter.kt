/*
 * Deletes one employee contact and loads the employee's contact list, mapping each outcome onto an
 * ExitReasonView. Deletion enqueues a Retrofit call and reads the first element of the "result"
 * array. Loading delegates to a fresh ContactsPresenter whose listener forwards results to the
 * view. On failure paths both methods call onSubmitClicked before or after showing the message.
 * The exceptions are a declined delete and error number "2".
 */
package app.contact.presenter

import app.contact.ContactModel
import app.exitview.ExitReasonView
import contacts.ContactsListener
import contacts.ContactsPresenter
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

class EmployeeContactPresenter(val view: ExitReasonView) {
    /**
     * position is not used here except to be handed back to showSubmitResult together with the id
     * and the label "Deleted".
     */
    fun deleteContact(employeecontactid: String, position: Int) {
        ApiClient.createService(HrmsApiService::class.java).deleteEmployeeContact(
            AppConfig.contentTypeJson,
            FormState.source, employeecontactid
        ).enqueue(object : Callback<ResponseBody?> {
            public override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.onSubmitClicked()
                view.showError(t.message.toString())
            }

            public override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                try {
                    if (response.isSuccessful()) {
                        val resource: String = response.body()!!.string()
                        var body: JSONObject = JSONObject(resource)

                        val jsonArray: JSONArray = body.getJSONArray("result")
                        body = jsonArray.getJSONObject(0)

                        // getBoolean throws when isexecuted is missing or not boolean-like,
                        // sending control to the catch. A false value shows the server's errormsg
                        // without calling onSubmitClicked.
                        if (body.getBoolean("isexecuted")) {
                            view.showSubmitResult(employeecontactid, position, "Deleted")
                        } else {
                            view.showError(body.get("errormsg").toString())
                        }
                    } else {
                        val error: JSONObject = JSONObject(
                            response.errorBody()!!.string()
                        ).getJSONObject("error")
                        view.onSubmitClicked()
                        view.showError(error.get("message").toString())
                    }
                } catch (e: Exception) {
                    view.onSubmitClicked()
                    view.showError(e.message.toString())
                }
            }
        })
    }

    /**
     * showProgress is called before loading starts. A loaded list goes to showReasonList followed
     * by onCancelClicked, and an empty result only calls showEmptyState.
     */
    fun loadEmployeeContacts(request_param: JsonObject, isViewOnly: String) {
        view.showProgress()
        val presenter: ContactsPresenter = ContactsPresenter()
        presenter.setContactsListener(object : ContactsListener {
            public override fun onContactsEmpty(arrayListofEmpContact: ArrayList<ContactModel>) {
                view.showEmptyState()
            }

            public override fun onContactsLoaded(arrayListofEmpContact: ArrayList<ContactModel>) {
                view.showReasonList(arrayListofEmpContact)
                view.onCancelClicked()
            }

            public override fun onError(message: String, errorNumber: String) {
                view.showError(message)
                // Only error number "2" calls hideProgress; any other number calls onSubmitClicked
                // after the message is shown.
                if (errorNumber == "2") {
                    view.hideProgress()
                } else {
                    view.onSubmitClicked()
                }
            }
        })
        presenter.loadContacts(request_param, isViewOnly)
    }
}

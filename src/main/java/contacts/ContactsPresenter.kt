/*
 * Fetches an employee's contacts from the HRMS API asynchronously and turns each JSON result row
 * into a ContactModel, with icon resources chosen from its type and tag ids. The listener must be
 * set through setContactsListener before a response arrives, because every outcome is delivered to
 * it. A non-empty result goes to onContactsLoaded and an empty one goes to onContactsEmpty.
 * Network, server or parsing failures go to onError with a code string.
 */
package contacts

import android.util.Log
import app.contact.ContactModel
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

class ContactsPresenter{
    /**
     * This is lateinit, so reading it before setContactsListener runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onResultOfContactDetails: ContactsListener

    /**
     * isViewOnly is copied unchanged into every ContactModel built from this response.
     */
    fun loadContacts(request_param: JsonObject, isViewOnly: String) {
        val api = ApiClient.createService(HrmsApiService::class.java)
        api.getAllContacts(AppConfig.contentTypeJson, FormState.source,
            request_param).enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Any transport failure is reported with the fixed code "2", whatever its cause.
                onResultOfContactDetails.onError("No internet connection", "2")
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        val obj = JSONObject(response.body()!!.string())
                        Log.d("res_contact", obj.toString())
                        // A body without a "result" array throws here and ends in onError with
                        // code "-1".
                        val result = obj.getJSONArray("result")
                        val contactList = ArrayList<ContactModel>()
                        if (result.length() > 0) {
                            for (i in 0..result.length() - 1) {
                                val resObj = result.getJSONObject(i)
                                // Icons for the contact type and tag; -1 when there is none
                                val contactTypeIconId = when (resObj.getInt("contacttypeid")) {
                                    1 -> R.drawable.call
                                    2 -> R.drawable.emergency
                                    3 -> R.drawable.mobile
                                    4 -> R.drawable.phone
                                    5 -> R.drawable.email
                                    6 -> R.drawable.at_mark
                                    8 -> R.drawable.whatsapp
                                    9 -> R.drawable.skype
                                    10 -> R.drawable.facebook
                                    11 -> R.drawable.google_plus
                                    12 -> R.drawable.linkedin
                                    13 -> R.drawable.twitter
                                    14 -> R.drawable.dropbox
                                    15 -> R.drawable.dribbble
                                    16 -> R.drawable.instagram
                                    17 -> R.drawable.youtube
                                    else -> -1
                                }
                                // For example, contacttagid 2 selects the office icon, while 4
                                // falls through to -1.
                                val contactTagIconId = when (resObj.getInt("contacttagid")) {
                                    1 -> R.drawable.personal
                                    2 -> R.drawable.office
                                    3 -> R.drawable.family
                                    else -> -1
                                }

                                // Ids are passed as strings, because getString returns a numeric
                                // JSON value as text, so a contacttypeid of 3 arrives as "3".
                                contactList.add(
                                    ContactModel(
                                        isViewOnly,
                                        resObj.getString("employeecontactid"),
                                        resObj.getString("contacttypeid"),
                                        resObj.getString("contacttypename"),
                                        resObj.getString("contacttagid"),
                                        resObj.getString("contacttagname"),
                                        resObj.getString("contacttypevalue"),
                                        contactTypeIconId,
                                        contactTagIconId
                                    )
                                )
                            }
                            onResultOfContactDetails.onContactsLoaded(contactList)
                        } else {
                            // The empty list is still passed, so the listener receives a non-null
                            // list of size zero.
                            onResultOfContactDetails.onContactsEmpty(contactList)
                        }
                    } else {
                        // The error body must hold an "error" object with "message" and "number".
                        // Any other shape throws and is reported by the catch below with code
                        // "-1".
                        val jObjError = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        val msg = jObjError.get("message").toString()
                        val errNo = jObjError.getString("number")
                        onResultOfContactDetails.onError(msg, errNo)
                    }
                } catch (ex: Exception) {
                    Log.d("getEmpContacts", "" + ex.message)
                    // Parsing or null-body failures end here with code "-1". The message is the
                    // text "null" if the exception carried none.
                    onResultOfContactDetails.onError(ex.message.toString(), "-1")
                }
            }
        })
    }

    /**
     * This replaces any earlier listener, because the presenter keeps only one.
     */
    fun setContactsListener(onResultOfContactDetails: ContactsListener) {
        this.onResultOfContactDetails = onResultOfContactDetails
    }
}

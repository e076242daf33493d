/*
 * Drives a contact edit screen: two lookups fill the contact tag and contact type pickers, a save
 * posts the form, and a local check validates the entries before saving. Each network method
 * builds a service from ApiClient and enqueues one call that sends AppConfig.contentTypeJson and
 * FormState.source. Each network method reports every outcome to the same PrivaTiaView. It calls
 * hideProgress before enqueuing and showProgress on success, server error, parse error or
 * transport failure. fetchContactTags skips the first of these when its flag is false.
 * validateContact makes no request and stops at the first failing rule.
 */
package app.contact.presenter

import android.util.Log
import app.contact.model2.Result
import app.exitview.PrivaTiaView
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

/**
 * Loads contact tag and type choices, saves a contact and validates the form, reporting every
 * outcome to the PrivaTiaView passed in.
 */
class ContactDetailsPresenter(val view: PrivaTiaView) {
    /**
     * The flag only decides whether hideProgress is called up front; showProgress still runs on
     * every way the call ends.
     */
    fun fetchContactTags(showProgress: Boolean) {

        if (showProgress) view.hideProgress()
        ApiClient.createService(HrmsApiService::class.java).getContactTypeTags(
            AppConfig.contentTypeJson,
            FormState.source
        ).enqueue(object : Callback<ResponseBody?> {
            // Called when no HTTP response is delivered; a null throwable message becomes the text
            // "null" through toString.
            public override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.showProgress()
                view.showError(t.message.toString())
            }

            public override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // Any parse problem lands in the catch below and is shown as an error instead of a
                // partial list. This includes a null body hitting !!, a missing "result" array, or
                // an item without displayvalue or displayname.
                try {
                    if (response.isSuccessful()) {
                        val resource: String = response.body()!!.string()
                        val body: JSONObject = JSONObject(resource)

                        val jsonArray: JSONArray = body.getJSONArray("result")
                        var i: Int = 0

                        val arrayList = ArrayList<Result>()
                        // The prompt always sits at index 0 and server items follow in response
                        // order, so an empty "result" array yields a one-entry list.
                        arrayList.add(Result("-1", "Select Contact Tag"))


                        if (jsonArray.length() > 0) {
                            // Walks indices 0 to length-1 and breaks after the last; the length
                            // check above keeps getJSONObject(0) from running on an empty array.
                            // For three items, i goes 0, 1, 2 and breaks at 2.
                            while (true) {
                                val policy: JSONObject = jsonArray.getJSONObject(i)
                                // Each entry is built as Result(displayvalue, displayname), value
                                // first and label second.
                                arrayList.add(
                                    Result(
                                        policy.getString("displayvalue"),
                                        policy.getString("displayname")
                                    )
                                )

                                if (i == jsonArray.length() - 1) {
                                    break
                                }
                                i++
                            }
                        }
                        view.showProgress()
                        view.showPolicies(arrayList)
                    } else {
                        // Non-success responses are read as {"error":{"message":...}}. A body that
                        // is not JSON or lacks that object throws, and the catch then shows the
                        // exception text instead.
                        val error: JSONObject = JSONObject(
                            response.errorBody()!!.string()
                        ).getJSONObject("error")
                        view.showProgress()
                        view.showError(error.get("message").toString())
                    }
                } catch (e: Exception) {
                    view.showProgress()
                    view.showError(e.message.toString())
                }
            }
        })
    }

    /**
     * Same flow as fetchContactTags for contact types, except that hideProgress is always called
     * first, the parsed body is logged, and the list goes to showReasons.
     */
    fun fetchContactTypes() {
        view.hideProgress()
        ApiClient.createService(HrmsApiService::class.java).getContactTypes(
            AppConfig.contentTypeJson,
            FormState.source
        ).enqueue(object : Callback<ResponseBody?> {
            public override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.showProgress()
                view.showError(t.message.toString())
            }

            public override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                try {
                    if (response.isSuccessful()) {
                        val resource: String = response.body()!!.string()
                        val body: JSONObject = JSONObject(resource)
                          Log.d("contactType",body.toString());

                        val jsonArray: JSONArray = body.getJSONArray("result")
                        var i: Int = 0

                        val arrayList = ArrayList<Result>()
                        arrayList.add(Result("-1", "Select Contact Type"))


                        if (jsonArray.length() > 0) {
                            while (true) {
                                val policy: JSONObject = jsonArray.getJSONObject(i)
                                arrayList.add(
                                    Result(
                                        policy.getString("displayvalue"),
                                        policy.getString("displayname")
                                    )
                                )

                                if (i == jsonArray.length() - 1) {
                                    break
                                }
                                i++
                            }
                        }
                        view.showProgress()
                        view.showReasons(arrayList)
                    } else {
                        val error: JSONObject = JSONObject(
                            response.errorBody()!!.string()
                        ).getJSONObject("error")
                        view.showProgress()
                        view.showError(error.get("message").toString())
                    }
                } catch (e: Exception) {
                    view.showProgress()
                    view.showError(e.message.toString())
                }
            }
        })
    }

    /**
     * The form object is sent as the request body, and success is judged only by the first element
     * of the "result" array.
     */
    fun saveContact(request_param: JsonObject) {
        view.hideProgress()
        ApiClient.createService(HrmsApiService::class.java).insertUpdateEmployeeContact(
            AppConfig.contentTypeJson,
            FormState.source, request_param
        ).enqueue(object : Callback<ResponseBody?> {
            public override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.showProgress()
                view.showError(t.message.toString())
            }

            public override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                try {
                    if (response.isSuccessful()) {
                        val resource: String = response.body()!!.string()
                        val body: JSONObject = JSONObject(resource)

                        val jsonArray: JSONArray = body.getJSONArray("result")

                        // An empty "result" array makes getJSONObject(0) throw, which the catch
                        // turns into an error message.
                        val data: JSONObject = jsonArray.getJSONObject(0)

                        // get returns Any, so only a JSON boolean true matches; any other value
                        // ends progress and shows an error.
                        if (data.get("isexecuted") == true) {
                            view.showProgress()
                            view.onExitCompleted()
                        } else {
                            view.showProgress()
                            view.showError("Unable to save contact")
                        }
                    } else {
                        val error: JSONObject = JSONObject(
                            response.errorBody()!!.string()
                        ).getJSONObject("error")
                        view.showProgress()
                        view.showError(error.get("message").toString())
                    }
                } catch (e: Exception) {
                    view.showProgress()
                    view.showError(e.message.toString())
                }
            }
        })
    }

    /**
     * Rules run in a fixed order. The first failure shows its message and returns false, so only
     * one error appears at a time, and true means every rule passed. An id of 0 counts as nothing
     * chosen.
     */
    fun validateContact(
        contactTypeId: Int,
        contact_type_name: String,
        contactTagId: Int,
        contact_details: String,
        phonenumber: String
    ): Boolean {
        if (contactTypeId == 0) {
            view.showError("Please select contact type")
            return false
        }
        if (contactTagId == 0) {
            view.showError("Please select contact tag")
            return false
        }

        // Type ids 2 and 16 (16 + 1 == 17) read the phone field, and every other type reads
        // contact_details. Example: type 16 with an empty phonenumber fails here even if
        // contact_details is filled.
        if (contactTypeId == 2 || contactTypeId + 1 == 17) {
            if (phonenumber.length <= 0) {
                view.showError("Contact details is required")
                return false
            }
        } else if (contact_details.length <= 0) {
            view.showError("Contact details is required")
            return false
        }

        // Only type 1 checks contact_details against Android's EMAIL_ADDRESS pattern; other
        // non-phone types accept any non-empty text.
        if (contactTypeId == 1 && !android.util.Patterns.EMAIL_ADDRESS
                .matcher(contact_details)
                .matches()
        ) {
            view.showError("Please enter valid email-id")
            return false
        }

        // Same type condition as the emptiness check, so only a non-empty phone number gets here.
        // Example: "123" passed that check but is shorter than 4 and stops at the next line.
        if (contactTypeId == 2 || contactTypeId + 1 == 17) {
            if (phonenumber.length < 4) {
                view.showError("Please enter min 4 digit mobile number")
                return false
            }
            // matches tests the whole string against the pattern rather than searching inside it.
            if (!android.util.Patterns.PHONE
                    .matcher(phonenumber)
                    .matches()
            ) {
                view.showError("Please enter valid mobile number")
                return false
            }
        }
        return true
    }
}

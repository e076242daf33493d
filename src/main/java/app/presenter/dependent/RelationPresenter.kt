/*
 * Backs the dependent form. loadRelationTypes fetches relationship types and hands the view a
 * spinner list, validateDependent checks the form fields locally, and saveDependent sends the
 * insert-or-update request. Both network methods call showLoading first, then onComplete on every
 * path before onAssetsLoaded, onHide or onError. Each reads a JSON object whose result array
 * carries the data.
 */
package app.presenter.dependent

import app.assets.callback.AssetsCallback
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

class RelationPresenter( val view: AssetsCallback) {

    fun loadRelationTypes() {
        // Every path below calls onComplete before it reports, which pairs with this showLoading.
        view.showLoading()
        // This variable only ever holds the placeholder, because the val result declared inside
        // the loop shadows it.
        var result: app.contact.model2.Result
        ApiClient.createService(HrmsApiService::class.java).getRelationshipTypes(AppConfig.contentTypeJson,FormState.source ).enqueue(
            object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.onComplete()
                    view.onError(t.message.toString())
                }
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful()) {
                            val responseData = response.body()!!.string()
                            val jobj = JSONObject(responseData)
                            val jsonArray = jobj.getJSONArray("result")
                            val list = ArrayList<app.contact.model2.Result>()
                            // The placeholder sits at index 0, so a response with three relation
                            // types gives a list of four. An empty result array yields a list
                            // holding just this entry, because 0..-1 is an empty range.
                            result = app.contact.model2.Result("-1", "Select Relation Type")
                            list.add(result)
                            for (i in 0..jsonArray.length() - 1) {
                                val resultobj = jsonArray.getJSONObject(i)
                                // getString throws if either key is missing. That aborts the whole
                                // list and is reported through the catch, rather than skipping the
                                // one entry.
                                val value = resultobj.getString("displayvalue")
                                val counsertdown = resultobj.getString("displayname")
                                val result = app.contact.model2.Result(value, counsertdown)
                                list.add(result)
                            }
                            view.onComplete()
                            view.onAssetsLoaded(list)
                        } else {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            val obj = jsonObject.getJSONObject("error")
                            view.onComplete()
                            view.onError(obj.get("message").toString())

                        }
                    } catch (e: Exception) {
                        view.onComplete()
                        view.onError(e.message.toString())
                    }
                }
            }
        )
    }

    fun validateDependent(relationId: Int, firstname: String, lastname: String, contactnum: String, birthdate: String) : Boolean {
        // Checks run in order and stop at the first failure, so the view gets exactly one message
        // per call. Only 0 is rejected here, so -1 or any other id passes this check.
        if(relationId  == 0 )  {
            view.onError("Please select relation type")
            return false
        }
        if(firstname.length <= 0)  {
            view.onError("Dependent first name is required")
            return false
        }
        if(contactnum.length <= 0)  {
            view.onError("Emergency contact number is required")
            return false
        }
        // Length counts characters: "" hits the required message above, "123" fails here and
        // "1234" passes.
        if(contactnum.length < 4)  {
            view.onError("Minimum mobile number is 4 digit")
            return false
        }
        if(birthdate.length <= 0)  {
            view.onError("Please select date of birth")
            return false
        }
        return true
    }

    /**
     * The method returns right after enqueueing, and the outcome reaches the view only through the
     * callbacks below.
     */
    fun saveDependent(request: JsonObject) {
        view.showLoading()
        ApiClient.createService(HrmsApiService::class.java).insertUpdateEmployeeDependent(AppConfig.contentTypeJson,FormState.source,request).enqueue(
            object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.onComplete()
                    view.onError(t.message.toString())
                }
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful()) {
                            val responseData = response.body()!!.string()
                            val jobj = JSONObject(responseData)
                            val jsonArray = jobj.getJSONArray("result")
                            val resultobj = jsonArray.getJSONObject(0)
                            // Only a JSON boolean true matches. For any other value, loading
                            // completes and an error is reported.
                            if(resultobj.get("isexecuted") == true ) {
                                view.onComplete()
                                // onHide is the only success signal; no data from the response is
                                // passed on.
                                view.onHide()
                            } else {
                                view.onComplete()
                                view.onError("Unable to save dependent")
                            }
                        } else {
                            // Non-2xx bodies must parse as an object whose error object holds
                            // message; otherwise the catch reports the parse exception.
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            val obj = jsonObject.getJSONObject("error")
                            view.onComplete()
                            view.onError(obj.get("message").toString())

                        }
                    } catch (e: Exception) {
                        view.onComplete()
                        view.onError(e.message.toString())
                    }
                }
            }
        )
    }
}

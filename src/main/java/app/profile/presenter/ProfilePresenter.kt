/*
 * Sends profile requests through a Retrofit service built by ApiClient, parses each JSON reply and
 * passes the outcome to the AboutMeView given to the presenter. The requests made here directly
 * are enqueued, so results arrive in callbacks. Each handler follows the same path: on success it
 * reads the "result" array, on an HTTP error it reads error.message and error.number from the
 * error body, and on a network failure or any exception it shows a dialog with number "-1". The
 * experience and education loaders are wrapped the same way, with their callbacks passing items or
 * errors to the view, and showLoading is called next to each dialog.
 */
package app.profile.presenter

import android.util.Log
import aboutme.AboutMeModel
import aboutview.AboutMeView
import app.contact.model.EmployeeProfilePrivacyModel
import app.education.EducationEditModel
import app.education.data.EducationCallback
import app.education.data.EducationPresenter
import app.experience.CurrentExperienceCallback
import app.experience.CurrentExperienceLoader
import app.experience.PastExperienceCallback
import app.experience.PastExperienceLoader
import app.experience.model.EmploymentEditModel
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.AppSettings
import session.FormState

/**
 * Holds only the view. Each method creates its own service and callback, so no request state is
 * kept between calls and several requests can be outstanding at once.
 */
class ProfilePresenter(val view: AboutMeView) {

    /**
     * The request carries the JSON content type and FormState.source with requestParams. The flag
     * is handed to AboutMeCallback, where only the value -1 changes what happens.
     */
    fun fetchAboutMe(requestParams: JsonObject, flag: Int) {
        ApiClient.createService(HrmsApiService::class.java)
            .getEmpAboutMe(AppConfig.contentTypeJson, FormState.source, requestParams)
            .enqueue(AboutMeCallback(flag, this))
    }

    /**
     * Unlike the anonymous callbacks below, this one reaches the view through presenter and keeps
     * flag until the response arrives.
     */
    class AboutMeCallback(
        val flag: Int,
        val presenter: ProfilePresenter
    ) : Callback<ResponseBody> {
        /**
         * Any transport failure, whatever Throwable t is, is shown as a lost connection with error
         * number "-1". The other handlers use the same number for errors raised on the device.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            presenter.view.showLoading()
            presenter.view.showDialog("No internet connection", "-1")
        }

        override fun onResponse(call: Call<ResponseBody?>, request: Response<ResponseBody?>) {
            try {
                // Only 2xx codes take this branch. Any other status goes to the error-body parsing
                // below.
                if (request.isSuccessful()) {
                    // An OkHttp body can be read only once, so the text is kept in a local. A null
                    // body makes the !! throw, and the catch below turns that into a dialog.
                    val responseString = request.body()!!.string()
                    val finaljson = JSONObject(responseString)
                    Log.d("aboutme", finaljson.toString())
                    // getJSONArray throws when "result" is absent or is not an array, and the
                    // catch block handles that.
                    val result = finaljson.getJSONArray("result")
                    if (result.length() > 0) {
                        // Only the first entry is read, and any further entries are ignored.
                        val obj1 = result.getJSONObject(0)
                        val imagepath = obj1.getString("imagepath")
                        // An empty imagepath and the text "null" both become the string "null"
                        // rather than a URL, so views test for "null" and never get a bare
                        // authKey. Otherwise the path is appended to authKey (the file server's
                        // address), e.g. "p/1.jpg" becomes authKey + "p/1.jpg".
                        val imagepathresult = (if ((imagepath.isEmpty()) || (imagepath == "null")) "null" else
                            AppConfig.authKey + imagepath)
                        // Each getString throws when its key is missing. One absent field
                        // therefore sends the whole reply to the catch block, and no model reaches
                        // the view.
                        val model = AboutMeModel(
                            obj1.getString("firstname"),
                            obj1.getString("middlename"),
                            obj1.getString("lastname"),
                            obj1.getString("preferredname"),
                            obj1.getString("aboutyourself"),
                            obj1.getString("salutationid"),
                            obj1.getString("mythought"),
                            obj1.getString("hobbies"),
                            imagepathresult,
                            obj1.getString("employeeid"),
                            obj1.getString("designationname"),
                            obj1.getString("departmentid"),
                            obj1.getString("departmentname"),
                            obj1.getString("callingcode"),
                            obj1.getString("primarymobile"),
                            obj1.getString("email"),
                            obj1.getString("salutationname")
                        )

                        // A flag of -1 also stores the details in AppSettings
                        if (flag == -1) {
                            AppSettings.apply {
                                authToken = obj1.getString("firstname")
                                refreshToken = obj1.getString("middlename")
                                baseUrl = obj1.getString("lastname")
                                username = obj1.getString("preferredname")
                                appVersion = obj1.getString("aboutyourself")
                                email = obj1.getString("salutationid")
                                tenantId = obj1.getString("mythought")
                                timezone = obj1.getString("hobbies")
                                locale = imagepathresult
                                orgCode = obj1.getString("employeeid")
                                employeeId = obj1.getString("designationname")
                                languageCode = obj1.getString("departmentid")
                                sessionKey = obj1.getString("departmentname")
                                theme = obj1.getString("callingcode")
                                deviceId = obj1.getString("primarymobile")
                                region = obj1.getString("email")
                            }
                        }

                        // showAboutMe runs for every flag value. A flag of -1 only adds the
                        // AppSettings writes above.
                        presenter.view.showAboutMe(model)
                    } else {
                        // A successful reply with an empty result array is reported as a dialog
                        // with number "-1" instead of a model.
                        presenter.view.showDialog("Employee data not found", "-1")
                    }

                } else {

                    // The error body is expected to look like
                    // {"error":{"message":...,"number":...}}. If it is not JSON or lacks these
                    // keys, parsing throws and the catch shows the exception's message instead.
                    val jsonObject = JSONObject(request.errorBody()!!.string())
                    val objerror = jsonObject.getJSONObject("error")

                    presenter.view.showLoading()
                    presenter.view.showDialog(
                        objerror.get("message").toString(),
                        objerror.getString("number")
                    )
                }
            } catch (e: java.lang.Exception) {
                // e.message can be null. Calling toString on it then gives the text "null" as the
                // dialog message.
                presenter.view.showLoading()
                presenter.view.showDialog(e.message.toString(), "-1")
            }
        }
    }

    /**
     * hideLoading runs before the request is sent. Every reply path below later calls showLoading.
     */
    fun updateProfile(requestParams: JsonObject) {
        view.hideLoading()
        ApiClient.createService(HrmsApiService::class.java)
            .sendProspectRequest(AppConfig.contentTypeJson, FormState.source, requestParams)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showLoading()
                    view.showDialog("No internet connection", "-1")
                }

                override fun onResponse(call: Call<ResponseBody>, request: Response<ResponseBody>) {
                    try {
                        if (request.isSuccessful()) {

                            val responseString = request.body()!!.string()
                            val finaljson = JSONObject(responseString)
                            val result = finaljson.getJSONArray("result")
                            // Both conditions must hold. For example, a result of
                            // [{"isexecuted":false}] or an empty array leaves the form untouched
                            // but still reaches showLoading.
                            if ((result.length() > 0) && (result.getJSONObject(0).getBoolean("isexecuted"))) {
                                view.clearForm()
                            }
                            // A successful update shows no dialog. The only visible effects are
                            // clearForm and showLoading.
                            view.showLoading()
                        } else {
                            val jsonObject = JSONObject(request.errorBody()!!.string())
                            val objerror = jsonObject.getJSONObject("error")

                            view.showLoading()
                            view.showDialog(
                                objerror.get("message").toString(),
                                objerror.getString("number")
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        view.showLoading()
                        view.showDialog(e.message.toString(), "-1")
                    }
                }
            })
    }


    /**
     * exitType is passed unchanged to isExitActionAllowed. The reply's exitpolicyid and isallowed
     * fields are handed to showToast.
     */
    fun fetchPrivaTia(exitType: Int) {
        ApiClient.createService(HrmsApiService::class.java)
            .isExitActionAllowed(AppConfig.contentTypeJson, FormState.source, exitType)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showLoading()
                    view.showDialog("No internet connection", "-1")
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful) {
                            val json = JSONObject(response.body()!!.string())
                            Log.d("privaTia", json.toString())
                            val resultArray = json.getJSONArray("result")

                            // With an empty result array, neither showToast nor showLoading is
                            // called, and no dialog appears.
                            if (resultArray.length() > 0) {
                                val firstObject = resultArray.getJSONObject(0)
                                val privaTiaId = firstObject.getString("exitpolicyid")
                                val isAllowed = firstObject.getBoolean("isallowed")

                                view.showToast(privaTiaId, isAllowed)
                                view.showLoading()
                            }
                        } else {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            val objerror = jsonObject.getJSONObject("error")

                            view.showLoading()
                            view.showDialog(
                                objerror.get("message").toString(),
                                objerror.getString("number")
                            )
                        }
                    } catch (e: Exception) {
                        view.showLoading()
                        view.showDialog(e.message.toString(), "-1")
                    }
                }
            })
    }

    /**
     * Each call builds a fresh loader and callback. Loaded items go to showList, and errors pass
     * the loader's message and number on to showDialog.
     */
    fun fetchCurrentExperience(requestParams: JsonObject) {
        val currentExperienceLoader = CurrentExperienceLoader()
        currentExperienceLoader.callback = object :
            CurrentExperienceCallback {
            override fun onCurrentExperienceLoaded(items: ArrayList<EmploymentEditModel>) {
                view.showList(items)
                view.showLoading()
            }

            override fun onError(message: String, errorNumber: String) {
                view.showLoading()
                view.showDialog(message, errorNumber)
            }
        }
        // The callback has already been assigned above, so it is set when the load starts.
        currentExperienceLoader.loadCurrentExperience(requestParams)
    }

    /**
     * This calls hideLoading first, as updateProfile does. The callbacks below call showLoading on
     * both result paths.
     */
    fun fetchEducation(requestParams: JsonObject) {
        view.hideLoading()
        val educationloader = EducationPresenter()
        educationloader.setOnResultOfGetEmpEducation(object :
            EducationCallback {
            // Here showLoading runs before showAddresses. The experience callbacks show their list
            // first and call showLoading afterwards.
            override fun onEducationLoaded(items: ArrayList<EducationEditModel>) {
                view.showLoading()
                view.showAddresses(items)
            }

            override fun onError(message: String, errorNumber: String) {
                view.showLoading()
                view.showDialog(message, errorNumber)
            }
        })

        educationloader.fetchEducation(requestParams)
    }

    /**
     * Same pattern as fetchCurrentExperience, but the loaded items are shown through
     * showDocuments.
     */
    fun fetchPastExperience(requestParams: JsonObject) {
        val pastExperienceLoader = PastExperienceLoader()
        pastExperienceLoader.callback = object :
            PastExperienceCallback {
            override fun onPastExperienceLoaded(items: ArrayList<EmploymentEditModel>) {
                view.showDocuments(items)
                view.showLoading()
            }

            override fun onError(message: String, errorNumber: String) {
                view.showLoading()
                view.showDialog(message, errorNumber)
            }
        }
        pastExperienceLoader.loadPastExperience(requestParams)
    }

    /**
     * employeeid is sent as given. Every entry of the reply becomes one
     * EmployeeProfilePrivacyModel.
     */
    fun fetchPrivacySettings(employeeid: String) {
        ApiClient.createService(HrmsApiService::class.java)
            .getProfilePrivacy(
                AppConfig.contentTypeJson,
                FormState.source,
                employeeid
            )
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showLoading()
                    view.showDialog("No internet connection", "-1")
                }

                override fun onResponse(call: Call<ResponseBody>, request: Response<ResponseBody>) {
                    try {
                        if (request.isSuccessful()) {
                            val responseString = request.body()!!.string()
                            val finaljson = JSONObject(responseString)
                            Log.d("privacyresult", finaljson.toString())
                            val response = finaljson.getJSONArray("result")
                            val modellist = ArrayList<EmployeeProfilePrivacyModel>()
                            // The range 0..length-1 is empty when the array is empty, so showItems
                            // then receives an empty list. With three entries, j takes the values
                            // 0, 1 and 2.
                            for (j in 0..response.length() - 1) {
                                // A single entry that lacks a key, or whose isprivacy is not
                                // boolean, throws. The whole list is then discarded and only the
                                // error dialog appears.
                                val obj1 = response.getJSONObject(j)
                                val id = obj1.getString("privacymenuid")
                                val modeId = obj1.getString("modeid")
                                val isPrivacy = obj1.getBoolean("isprivacy")
                                modellist.add(
                                    EmployeeProfilePrivacyModel(
                                        id,
                                        modeId,
                                        isPrivacy
                                    )
                                )

                            }
                            // The list reaches the view in the same order as the entries in the
                            // reply.
                            view.showItems(modellist)

                            view.showLoading()
                        } else {

                            val jsonObject = JSONObject(request.errorBody()!!.string())
                            val objerror = jsonObject.getJSONObject("error")

                            view.showLoading()
                            view.showDialog(
                                objerror.get("message").toString(),
                                objerror.getString("number")
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        view.showLoading()
                        view.showDialog(e.message.toString(), "-1")
                    }
                }
            })
    }

    /**
     * The reply's configpercentage is shown both as a number and as a label. An empty result is
     * passed to onSaveSuccess instead.
     */
    fun fetchProfileCompletion(requestParams: JsonObject) {
        ApiClient.createService(HrmsApiService::class.java)
            .getProfileConfigPercentage(
                AppConfig.contentTypeJson,
                FormState.source,
                requestParams
            )
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showLoading()
                    view.showDialog("No internet connection", "-1")
                }

                override fun onResponse(call: Call<ResponseBody>, request: Response<ResponseBody>) {
                    try {
                        if (request.isSuccessful()) {

                            val responseString = request.body()!!.string()
                            val finaljson = JSONObject(responseString)
                            val result = finaljson.getJSONArray("result")
                            if (result.length() > 0) {
                                val obj = result.getJSONObject(0)
                                // The value arrives as a string and is converted here. For
                                // example, "72.5" gives 72.5f and the label "72.5%". A non-numeric
                                // value throws NumberFormatException, and the catch shows its
                                // message.
                                val percentage = obj.getString("configpercentage")
                                val amount = percentage.toFloat()
                                // Unlike the empty-result branch, this path does not call
                                // showLoading afterwards.
                                view.showAmount(amount, percentage + "%")
                            } else {

                                // An empty result array calls onSaveSuccess and then showLoading.
                                // No amount is shown.
                                view.onSaveSuccess()
                                view.showLoading()
                            }
                        } else {
                            val jsonObject = JSONObject(request.errorBody()!!.string())
                            val objerror = jsonObject.getJSONObject("error")

                            view.showLoading()
                            view.showDialog(
                                objerror.get("message").toString(),
                                objerror.getString("number")
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        view.showLoading()
                        view.showDialog(e.message.toString(), "-1")
                    }
                }
            })
    }
}

package app.presenter

import android.util.Log
import app.callback2.ListCallback
import app.contact.model2.Result
import app.profile2.ProfilePageDetailsModel
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import profiledetails.PageDetailsCallback
import profiledetails.PageDetailsLoader
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

/**
 * Every request outcome calls view.hideLoading() before a result or error, so the view can close
 * whatever showLoading() opened.
 */
class ProfilePresenter(val view: ListCallback) {

    /**
     * Loads the data for the dropdown list based on the given type.
     *
     * @param type The type of the dropdown list to load.
     * @param textViewGenreData The name shown in the "Select" entry of the dropdown list.
     */
    fun loadDropdown(type: Int, textViewGenreData: String) {
        val service = ApiClient.createService(HrmsApiService::class.java)
        // Type codes are 1 music, 2 movie, 3 interest, 4 book and 6 fluency. Any other type,
        // including 5, only calls hideLoading() and delivers no list.
        val call: Call<ResponseBody> = when (type) {
            1 -> service.getMusicGenres(AppConfig.contentTypeJson, FormState.source)
            2 -> service.getMovieGenres(AppConfig.contentTypeJson, FormState.source)
            4 -> service.getBookGenres(AppConfig.contentTypeJson, FormState.source)
            3 -> service.getInterestTypes(AppConfig.contentTypeJson, FormState.source)
            6 -> service.getFluencyTypes(AppConfig.contentTypeJson, FormState.source)
            else -> { view.hideLoading()
                return
            }
        }

        // Retrofit on Android delivers these callbacks on the main thread, so the view is updated
        // directly.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // handle error here
                view.hideLoading()
                // A Throwable without a message yields the text "null" here.
                view.onError(t.message.toString())
                Log.d("failur", t.message.toString())
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {

                    if (response.isSuccessful) {
                        // search result is here in response.body()
                        val result = response.body()!!.string()
                        val jsonObject = JSONObject(result)  // json object from response
                        val jsonArray = jsonObject.getJSONArray("result")  // json Array
                        val list: ArrayList<Result> = ArrayList()
                        // A placeholder with id "-1" always comes first, so two API items give a
                        // list of three.
                        list.add(Result("-1", "Select $textViewGenreData"))
                        for (i in 0 until jsonArray.length()) {
                            val item = jsonArray.getJSONObject(i)
                            // "displayvalue" becomes the id and "displayname" the label. A missing
                            // key throws, and the whole list goes to onError instead.
                            val city = item.getString("displayvalue")
                            val cityName = item.getString("displayname")
                            list.add(Result(city, cityName))

                        }

                        view.hideLoading()
                        view.onListLoaded(list)

                    } else {
                        // error case
                        val jsonObject: JSONObject = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        view.hideLoading()
                        view.onError(jsonObject.get("message").toString())
                    }

                } catch (e: Exception) {
                    // handle error here
                    view.hideLoading()
                    view.onError(e.message.toString())
                }
            }
        })
    }

    /**
     * Loads the profile page details and notifies the view when the details are loaded or an error occurs.
     *
     * This method creates an instance of PageDetailsLoader, sets a listener for the callback events, and
     * starts loading the page details. The view is notified when the details are loaded or an error occurs.
     */
    fun loadProfile() {
        // Both outcomes of the loader call view.hideLoading(), matching this showLoading().
        view.showLoading()
        val pageLoader = PageDetailsLoader()
        pageLoader.setOnResultOfPageDetails(object : PageDetailsCallback {
            override fun onDetailsLoaded(profilePageDetailsModel: ProfilePageDetailsModel) {
                // Handle the loaded page details
                view.hideLoading()
                view.onItemSelected(profilePageDetailsModel)

            }

            override fun onError(message: String) {
                // Handle the error
                view.hideLoading()
                view.onError(message)
            }
        })

        // Call the loadPageDetails() method to start loading the details
        pageLoader.loadPageDetails()
    }

    /**
     * Submits the input parameters to the HrmsApiService and notifies the view when the operation is complete or an error occurs.
     *
     * This method determines the appropriate HrmsApiService method to call based on the given type, and enqueues
     * the API call. The view is notified when the operation is complete or an error occurs.
     *
     * @param type The type of the operation to perform.
     * @param request_param The input parameters to submit to the API.
     */
    fun submit(type: Int, request_param: JsonObject) {
        view.showLoading()
        val service = ApiClient.createService(HrmsApiService::class.java)
        // Type 5 saves a skill, which has no dropdown above. type must be 1 to 6, because any
        // other value makes call!! throw.
        val call = when (type) {
            1 -> service.insertUpdateEmployeeMusic(AppConfig.contentTypeJson, FormState.source, request_param)
            2 -> service.insertUpdateEmployeeMovie(AppConfig.contentTypeJson, FormState.source, request_param)
            4 -> service.insertUpdateSoldeMex(AppConfig.contentTypeJson, FormState.source, request_param)
            3 -> service.insertUpdateEmployeeInterest(AppConfig.contentTypeJson, FormState.source, request_param)
            5 -> service.insertUpdateEmployeeSkill(AppConfig.contentTypeJson, FormState.source, request_param)
            6 -> service.insertUpdateEmployeeLanguage(AppConfig.contentTypeJson, FormState.source, request_param)
            else -> null
        }

        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // handle error here
                view.hideLoading()
                view.onError(t.message.toString())
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {

                    if (response.isSuccessful) {
                        // search result is here in response.body()
                        val result = response.body()!!.string()

                        // The body is only checked to be JSON. A non-JSON body goes to the catch
                        // and onError instead of onRefresh.
                        val jsonObject = JSONObject(result)  // json object from response


                        view.hideLoading()
                        view.onRefresh()

                    } else {
                        // error case

                        val jsonObject: JSONObject =JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        view.hideLoading()
                        view.onError(jsonObject.get("message").toString())
                    }

                } catch (e: Exception) {
                    // handle error here
                    view.hideLoading()
                    view.onError(e.message.toString())
                }
            }
        })
    }

    /**
     * Validates the input data for the specified profile type.
     *
     * @param name The entered text to validate.
     * @param selectedId The ID of the selected item.
     * @param textFieldName The name of the text field (used in error messages).
     * @param textViewGenreData The name of the requested selection (used in error messages).
     * @return True if the input data is valid, false otherwise.
     */
    fun validate(
        name: String,
        selectedId: Int,
        textFieldName: String,
        textViewGenreData: String,
        male: Boolean,
        female: Boolean,
        native: Boolean,
        type: Int
    ): Boolean {

        // Checks run in order (text, then selection, then type 6 options), and only the first
        // failure is reported. selectedId 0 counts as nothing chosen.
        if (name.isNotEmpty() && name.length > 0) {
            if (selectedId != 0) {
                if (type == 6) {
                    // Only for type 6, at least one of male, female or native must be set.
                    if (!male && !female && !native) {
                        view.onError("please check any one option")
                        return false
                    }
                }
            } else {
                view.onError("Please select $textViewGenreData")
                return false
            }
        } else {
            view.onError("Please enter $textFieldName")
            return false
        }

        return true
    }
}

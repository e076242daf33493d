/*
 * Posts a JSON request for leave-approval recipients through Retrofit and turns the reply into a
 * list of ApprovesModel for a listener. fetchApproverList enqueues the call with
 * ApproverResponseCallback, which holds the request's workflow type and a reference back to this
 * repository. The listener must be set with setOnResultOfApproverList before the reply arrives,
 * because the callback reads that lateinit field and throws if it is unset. A network failure, an
 * error body, an empty result, a parse exception or a parsed list each end in a call to onError or
 * onSuccess.
 */
package app.approval2

import com.google.gson.JsonObject
import io.hrms.ixnodor.AppConfig
import model2.ApprovesModel
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class ApproverListRepository {
    /**
     * Set only through setOnResultOfApproverList and read by ApproverResponseCallback for each
     * outcome.
     */
    private lateinit var onResultOfApproverList: EntityListCallback

    fun fetchApproverList(request_param: JsonObject) {

        val retrofit =
            ApiClient
                .createService(HrmsApiService::class.java)

        val call =
            retrofit
                .getLeaveApprovalRecipients(
                    AppConfig.contentTypeJson,
                    FormState.source,
                    request_param
                )

        // JsonElement.toString gives the JSON text, so a numeric 5 becomes 5 but a string "5"
        // keeps its quote marks, and every model built from this reply carries that exact text.
        val workflowType: String =
            request_param.get("workflowfortypeid")
                .toString()

        // enqueue runs the request off the calling thread, so this method returns before any
        // listener call is made.
        call.enqueue(ApproverResponseCallback(workflowType, this@ApproverListRepository))
    }

    fun setOnResultOfApproverList(onResultOfApproverList: EntityListCallback) {
        this.onResultOfApproverList = onResultOfApproverList
    }

    /**
     * A nested class rather than an inner one, so it reaches the listener through the repository
     * passed in.
     */
    class ApproverResponseCallback(
        private val workflowType: String,
        private val repository: ApproverListRepository
    ) : Callback<ResponseBody?> {
        override fun onFailure(
            call: Call<ResponseBody?>?,
            t: Throwable?
        ) {
            // Every transport failure, whatever the Throwable, is reported with the same fixed
            // message and code -1.
            repository.onResultOfApproverList.onError(
                "No internet connection",
                "-1"
            )
        }

        override fun onResponse(
            call: Call<ResponseBody?>?,
            response: Response<ResponseBody?>?
        ) {
            try {
                // isSuccessful means a 2xx status; otherwise the error body is read as JSON
                // holding an error object with message and number fields.
                if (!response!!.isSuccessful) {
                    val responseBody =
                        response.errorBody()
                    // string() consumes the body stream, so it can be read only once.
                    val resp =
                        responseBody!!
                            .string()

                    val jsonObject =
                        JSONObject(resp)
                            .getJSONObject("error")

                    // get throws JSONException if the key is missing, and the catch below then
                    // reports it with code -1.
                    val status =
                        jsonObject["message"]
                            .toString()

                    // getString also accepts a numeric number and returns its text, e.g. 401
                    // becomes "401".
                    val errorCode =
                        jsonObject
                            .getString("number")

                    repository.onResultOfApproverList.onError(
                        status,
                        errorCode
                    )

                } else {
                    val responseBody =
                        response.body()
                    // A null body throws at !! and is reported through the catch.
                    val resp = responseBody!!.string()
                    val jsonObject =
                        JSONObject(resp)

                    val result =
                        jsonObject
                            .getJSONArray(
                                "result"
                            )

                    // An empty result array is reported as the error "No Emp" rather than as an
                    // empty success list.
                    if (result.length() > 0) {
                        val modelList =
                            ArrayList<ApprovesModel>()

                        for (i in 0..<result.length()) {
                            val jsonObject1 =
                                result
                                    .getJSONObject(
                                        i
                                    )

                            // org.json getString renders a JSON null as the text "null", which is
                            // replaced by "-"; a literal string "null" is replaced the same way. A
                            // missing key throws instead and abandons the whole list in the catch.
                            // The fields below follow the same rule.
                            val employeeID =
                                if (jsonObject1.getString(
                                        "employeeid"
                                    ) == "null"
                                ) "-" else jsonObject1
                                    .getString(
                                        "employeeid"
                                    )

                            val employeeName =
                                if (jsonObject1.getString(
                                        "employeename"
                                    ) == "null"
                                ) "-" else jsonObject1
                                    .getString(
                                        "employeename"
                                    )

                            val employeeCode =
                                if (jsonObject1.getString(
                                        "employeecode"
                                    ) == "null"
                                ) "-" else jsonObject1
                                    .getString(
                                        "employeecode"
                                    )

                            // A present path gets AppConfig.authKey prepended, so path p becomes
                            // authKey + p; a null path stays "-" without the prefix.
                            val imagePath =
                                if (jsonObject1.getString(
                                        "imagepath"
                                    ) == "null"
                                ) "-" else AppConfig.authKey + jsonObject1
                                    .getString(
                                        "imagepath"
                                    )

                            val callingCode =
                                if (jsonObject1.getString(
                                        "callingcode"
                                    ) == "null"
                                ) "-" else jsonObject1
                                    .getString(
                                        "callingcode"
                                    )

                            val primaryMobile =
                                if (jsonObject1.getString(
                                        "primarymobile"
                                    ) == "null"
                                ) "-" else jsonObject1
                                    .getString(
                                        "primarymobile"
                                    )

                            val designationID =
                                if (jsonObject1.getString(
                                        "designationid"
                                    ) == "null"
                                ) "-" else jsonObject1
                                    .getString(
                                        "designationid"
                                    )

                            val designationName =
                                if (jsonObject1.getString(
                                        "designationname"
                                    ) == "null"
                                ) "-" else jsonObject1
                                    .getString(
                                        "designationname"
                                    )

                            val levelID =
                                if (jsonObject1.getString("levelid") == "null") "-" else jsonObject1
                                    .getString(
                                        "levelid"
                                    )

                            val model =
                                ApprovesModel(
                                    employeeID,
                                    employeeName,
                                    employeeCode,
                                    imagePath,
                                    callingCode,
                                    primaryMobile,
                                    designationID,
                                    designationName,
                                    levelID,
                                    workflowType
                                )

                            modelList.add(
                                model
                            )
                        }

                        // Reached only after every row has parsed; one bad row discards all rows.
                        repository.onResultOfApproverList.onSuccess(
                            modelList
                        )
                    } else {
                        repository.onResultOfApproverList.onError(
                            "No Emp",
                            "-1"
                        )
                    }
                }
            } catch (e: Exception) {
                // e.message can be null, and Kotlin's toString on null gives the text "null". A
                // null response throws at the !! above and lands here too.
                repository.onResultOfApproverList.onError(
                    e.message.toString(),
                    "-1"
                )
            }
        }
    }
}

/*
 * Sends an expense action request to the HRMS API and reports the outcome to an
 * ActionResultListener. setListener must be called before the reply arrives because the listener
 * is lateinit. Success means a 2xx reply whose first result entry has isexecuted true. Anything
 * else, transport failures included, becomes onError.
 */
package app.approval2

import android.util.Log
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

class ExpenseButtonAction(){
    private lateinit var onResultOfExpenseButtonAction: ActionResultListener

    /**
     * requestparam is passed unchanged to actionExpenseRequest.
     */
    fun submitExpense(requestparam: JsonObject) {
        ApiClient.createService(HrmsApiService::class.java)
            .actionExpenseRequest(
                contentType = AppConfig.contentTypeJson,
                authorization = FormState.source, requestparam
            ).enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    onResultOfExpenseButtonAction.onError("No internet connection", "-1")
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response!!.isSuccessful()) {
                            val responseJson = response.body()!!.string()
                            val jObject = JSONObject(responseJson)
                            Log.d("success", "" + jObject.toString())
                            val messageArrayObject = jObject.getJSONArray("result")
                            // Only the first result entry is read; an empty result array throws
                            // here and is reported through the catch as onError with "-1".
                            val isexecuted =
                                messageArrayObject.getJSONObject(0).getBoolean("isexecuted")

                            if (isexecuted) {
                                onResultOfExpenseButtonAction.onSuccess()
                            } else {
                                // A 2xx reply with isexecuted false still counts as a failure and
                                // is reported with "-1", because the server gave no error number.
                                onResultOfExpenseButtonAction.onError("Not executed", "-1")
                            }

                        } else {
                            // Non-2xx replies must hold an error object with message and number;
                            // otherwise the catch reports the parse exception.
                            val errorMessage = response!!.errorBody()!!
                            val responseJson = errorMessage.string()
                            val jobjectError = JSONObject(responseJson).getJSONObject("error")
                            val errormessage = jobjectError.get("message").toString()
                            val errorNumber = jobjectError.getString("number").toString()
                            onResultOfExpenseButtonAction.onError(errormessage, errorNumber)
                        }
                    } catch (e: Exception) {
                        // If e.message is null the listener receives the text "null".
                        onResultOfExpenseButtonAction.onError(e.message.toString(), "-1")
                    }
                }

            })
    }

    fun setListener(onResultOfExpenseButtonAction: ActionResultListener) {
        this.onResultOfExpenseButtonAction = onResultOfExpenseButtonAction
    }
}

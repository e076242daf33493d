/*
 * Loads the employee's current shift and policy assignments from the HRMS API and passes them to
 * an AttendanceShiftView. loadShiftPlanner shows the loading state and enqueues the request. The
 * callback turns each entry of the result array into a CurrentShiftPolicyModel for
 * showCurrentShift. Every path then hides the loading state, and failure paths also call showError
 * with a message and an error number.
 */
package attendance2

import android.util.Log
import attendance.CurrentShiftPolicyModel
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
import request.detail.AttendanceShiftView

class AttendanceShiftPresenter(val view: AttendanceShiftView) {
    /**
     * No view state is reset before the request; only the loading indicator is shown.
     */
    fun loadShiftPlanner(request_param : JsonObject) {
        view.showLoading()
        val api = ApiClient.createService(HrmsApiService::class.java)
        api.getActualNorriRixCall(AppConfig.contentTypeJson, FormState.source, request_param).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if(response.isSuccessful){
                        val body = response.body()!!.string()
                        val responseJson = JSONObject(body)
                        // The whole response body is written to the debug log under the tag
                        // "res-shift".
                        Log.d("res-shift",responseJson.toString())

                        // Entries go to showCurrentShift one at a time in array order, so several
                        // entries mean several calls. An empty array makes no call and only hides
                        // the loading state.
                        val jsonArray =  responseJson.getJSONArray("result")
                        val jsonArrayLength = jsonArray.length()
                        for (i in 0 until jsonArrayLength) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            // Every field is read with getString, so one missing key throws
                            // JSONException. The catch block then reports the whole response as an
                            // error, even though earlier entries may already have been shown.
                            val employee_shift_planner_id = jsonObject.getString("empshiftplannerid")
                            val from_date = jsonObject.getString("fromdate")
                            val to_date = jsonObject.getString("todate")
                            val shift_begin_time = jsonObject.getString("shiftbegintime")
                            val shift_end_time = jsonObject.getString("shiftendtime")
                            val shift_id = jsonObject.getString("shiftid")
                            val shift_name = jsonObject.getString("shiftname")
                            val device_policy_id = jsonObject.getString("devicepolicyid")
                            val device_policy_name = jsonObject.getString("devicepolicyname")
                            val attendance_policy_id = jsonObject.getString("attendancepolicyid")
                            val attendance_policy_name = jsonObject.getString("attendancepolicyname")
                            val weekoff_policy_id = jsonObject.getString("weekoffpolicyid")
                            val weekoff_policy_name = jsonObject.getString("weekoffpolicyname")

                            val currentModel = CurrentShiftPolicyModel(
                                employee_shift_planner_id,
                                from_date,
                                to_date,
                                shift_begin_time,
                                shift_end_time,
                                shift_id,
                                shift_name,
                                device_policy_id,
                                device_policy_name,
                                attendance_policy_id,
                                attendance_policy_name,
                                weekoff_policy_id,
                                weekoff_policy_name)

                            view.showCurrentShift(currentModel)
                        }
                        view.hideLoading()
                    }else{
                        // Error responses must hold an error object with message and number;
                        // otherwise the parse failure falls to the catch block with code "-1".
                        val errorBody = response.errorBody()!!.string()
                        val responseJson = JSONObject(errorBody)
                        val errorJson = responseJson.getJSONObject("error")

                        val message = errorJson.get("message").toString()
                        val number = errorJson.getString("number")
                        view.hideLoading()
                        view.showError(message, number)
                    }
                }catch (e: Exception){
                    view.hideLoading()
                    view.showError(e.message.toString(), "-1")
                }
            }

            // Every transport failure is reported as no connection with code "-1".
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoading()
                view.showError("No internet connection", "-1")
            }
        })
    }

}

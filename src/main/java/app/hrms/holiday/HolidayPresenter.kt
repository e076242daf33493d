/*
 * Fetches the employee's holiday list for a given status and reports every outcome to a
 * HolidayResultListener. Those outcomes are a network failure, an empty result, a server error or
 * a parse exception. A successful response's result array is turned into HolidayListModel items,
 * with dates formatted with their weekday, and delivered as one list. An error response delivers
 * the server's message and number. setResultListener must be called before the request's callback
 * runs.
 */
package app.hrms.holiday

import android.util.Log
import app.holiday.model2.HolidayListModel
import app.text.AppUtils
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.DetailState
import session.FormState

class HolidayPresenter {
    /**
     * Because this is lateinit, reading it before setResultListener throws.
     */
    private lateinit var onResultOfGetHolidayList: HolidayResultListener
    fun fetchHolidays(status: String) {
        val api = ApiClient.createService(HrmsApiService::class.java)
        api.getEmployeeHolidays(
          AppConfig.contentTypeJson,FormState.source,
            status)
           .enqueue(object :Callback<ResponseBody>{
               override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                   // A network failure reports code "-1", the same code the catch below uses for
                   // exceptions.
                   onResultOfGetHolidayList.showMessage("No internet connection")
                   onResultOfGetHolidayList.onError("No internet connection","-1")
               }
               override fun onResponse(
                   call: Call<ResponseBody>,
                   response: Response<ResponseBody>
               ) {
                   try {
                       if (response!!.isSuccessful) {
                           val jObjError = JSONObject(response.body()!!.string())
                           Log.d("res-holidaylist",jObjError.toString())
                           // Counts the entries whose isselected is true. The count is stored only
                           // when status is "2".
                           var count = 0
                           val leaves = jObjError.getJSONArray("result")
                           // An empty result array is reported as an error with code "2" instead
                           // of as an empty list.
                           if (leaves.length()>0){
                               val leaveTypes: ArrayList<HolidayListModel> = ArrayList()
                               for (i in 0..leaves.length()-1) {
                                   val data = leaves.getJSONObject(i)
                                 if (data.getBoolean("isselected")){
                                     count++
                                 }

                                   val model = HolidayListModel(
                                       data.getString("holidayid"),
                                       data.getString("holidayname").toString().trim(),
                                       AppUtils.formatDateWithWeekday(data.getString("holidaydate")),
                                       data.getString("holidayplanid"),
                                       data.getString("holidayyear"),
                                       data.getBoolean("ismandatory"),
                                       data.getBoolean("isselected"),
                                       data.getBoolean("isselected"),
                                   )
                                   leaveTypes.add( model)
                               }
                             // For status "2", the selected count is stored in DetailState before
                             // the list is delivered, so a listener that reads DetailState.count
                             // in onHolidaysLoaded sees this response's count. For example, three
                             // holidays with two selected give a count of 2.
                             if (status=="2"){
                                 DetailState.count = count
                                 onResultOfGetHolidayList.onHolidaysLoaded(leaveTypes)
                             }else{
                                 onResultOfGetHolidayList.onHolidaysLoaded(leaveTypes)
                             }

                           }else{
                               onResultOfGetHolidayList.onError("Policy not assign","2")
                           }
                       }else {
                           // The error body is expected to hold an "error" object with "message"
                           // and "number". Any other shape throws and is handled by the catch
                           // below.
                           val jObjError = JSONObject(response.errorBody()!!.string())
                           val jArray =  jObjError.getJSONObject("error")
                           onResultOfGetHolidayList.showMessage(jArray.get("message"
                            ).toString())
                           onResultOfGetHolidayList.onError(jArray.get("message").toString(),jArray.getString("number"))
                       }
                   }catch (e: Exception) {
                       // Any exception in parsing, such as a missing JSON key or a null body, is
                       // reported as "Something went wrong" with code "-1".
                       onResultOfGetHolidayList.showMessage("Something went wrong")
                       onResultOfGetHolidayList.onError(e.message.toString(),"-1")
                   }
               }
           })

    }

    fun setResultListener(onResultOfGetHolidayList: HolidayResultListener) {
        this.onResultOfGetHolidayList = onResultOfGetHolidayList
    }
}

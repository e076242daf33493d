/*
 * Fetches the employee checklist from the HRMS API and passes parsed results to a registered
 * CheckListListener, which must be set through setListener before the reply arrives because the
 * field is lateinit. Each element of the reply's result array yields three lists, for active,
 * complete and inactive entries, each filled by parseCheckList. Each element then becomes one
 * CheckList. Transport failures, HTTP errors and any parsing exception all end in onError with a
 * message and an error number, "-1" when the server gave none.
 */
package app.approval2

import android.util.Log
import app.checklist.CheckList
import app.checklist.ChecklistData
import app.text.AppUtils
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class CheckListFetcher{
    private lateinit var onResultOfCheckListData: CheckListListener

    /**
     * The onBoarding flag is sent as isShareCheckList and is also copied into every parsed
     * ChecklistData.
     */
    fun fetchCheckList(onBoarding:Boolean){
        ApiClient.createService(HrmsApiService::class.java).getEmployeeCheckList(
            contentType = AppConfig.contentTypeJson,
            authorization = FormState.source,
            isShareCheckList=onBoarding
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                onResultOfCheckListData.onError("No internet connection", "-1")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val responseJson = response.body()!!.string()
                        val jObject = JSONObject(responseJson)
                        Log.d("res-success",jObject.toString())
                        val messageArrayObject = jObject.getJSONArray("result")
                        // onSuccess fires once per result element, so a result of three elements
                        // gives the listener three separate CheckList objects; an empty array
                        // gives onError instead.
                        if (messageArrayObject.length() > 0) {
                            for (i in 0 until messageArrayObject.length()) {
                                val anygroup = messageArrayObject.getJSONObject(i).getJSONObject("checklistdata")

                                val isActiveList = ArrayList<ChecklistData>()
                                val isCompleteList = ArrayList<ChecklistData>()
                                val isInActiveList = ArrayList<ChecklistData>()

                                // A missing or JSON-null group is skipped and its list stays
                                // empty, so the rest of the response still parses.
                                if(!anygroup.isNull("isactive")){
                                    var isactive= anygroup.getJSONArray("isactive")
                                    parseCheckList(isActiveList,isactive,onBoarding)
                                }

                                if(!anygroup.isNull("iscomplete")){
                                    var iscomplete= anygroup.getJSONArray("iscomplete")
                                    parseCheckList(isCompleteList,iscomplete,onBoarding)
                                }

                                if(!anygroup.isNull("inactive")){
                                    var isinactive= anygroup.getJSONArray("inactive")
                                    parseCheckList(isInActiveList,isinactive,onBoarding)
                                }

                                val responseCheckList = CheckList(isActiveList, isCompleteList,isInActiveList)
                                onResultOfCheckListData.onSuccess(responseCheckList)

                            }
                        }else {
                            onResultOfCheckListData.onError("No Request","-1")
                        }
                    } else {
                        // Non-2xx replies are read as an error object with message and number
                        // fields; a missing body or another shape throws and is reported by the
                        // catch below.
                        val errorMessage = response.errorBody()!!
                        val responseJson = errorMessage.string()
                        val jobjectError = JSONObject(responseJson).getJSONObject("error")
                        val errormessage = jobjectError.get("message").toString()
                        val errorNumber =jobjectError.getString("number").toString()
                        onResultOfCheckListData.onError(errormessage,errorNumber)
                    }
                }catch (e: Exception) {
                    onResultOfCheckListData.onError(e.message.toString(), "-1")
                }
            }
        })
    }

    /**
     * Appends one ChecklistData per JSON object to arrayList in array order and does not clear it
     * first, so the caller decides what the list already holds.
     */
    fun parseCheckList(arrayList: ArrayList<ChecklistData>, checkListDataJsonArray: JSONArray,onBoarding: Boolean) {
        for (i in 0 until checkListDataJsonArray.length()) {
            val anygroup = checkListDataJsonArray.getJSONObject(i)
            // getString turns a JSON null into the text "null", which is why these fields are
            // compared with that string; otherwise only the part before the first space is kept.
            val effectivedate = if(anygroup.getString("effectivefrom")=="null") "" else anygroup.getString("effectivefrom").split(" ")[0]
            // Chooses one of two status markers from the row's iscomplete flag.
            val progress = if(anygroup.getBoolean("iscomplete")) "\uD83D\uDC4D\uD83C\uDFFD" else "⏳"
            // Purpose codes 1, 2 and 3 map to names; any other value, such as 0 or 4, becomes
            // Others.
            val purposename = if(anygroup.getInt("purpose")==1) "Onboarding" else if(anygroup.getInt("purpose")==2) "Offboarding" else if(anygroup.getInt("purpose")==3) "Promotion" else "Others"
            // An empty or null imagepath becomes the literal text "null"; otherwise the relative
            // path is prefixed with AppConfig.authKey.
            val imagepath=if(anygroup.getString("imagepath").isEmpty() || anygroup.getString("imagepath")=="null") "null" else AppConfig.authKey+anygroup.getString("imagepath")
            // Only the part before T is formatted, so for a date-T-time value just the date
            // reaches formatDateForDisplay.
            val completedon = if(anygroup.getString("completedon")=="null") "" else AppUtils.formatDateForDisplay(anygroup.getString("completedon").split("T")[0])

            arrayList.add(ChecklistData(anygroup.getInt("empchecklistid"),effectivedate,anygroup.getInt("checklistid"),
                anygroup.getString("checklistname"),anygroup.getString("fullname"),anygroup.getString("designationname"),
                imagepath,anygroup.getBoolean("isactive"),anygroup.getInt("purpose"),anygroup.getBoolean("iscomplete"),anygroup.getString("activitycount"),anygroup.getString("totalcount"),onBoarding,purposename,completedon,progress))
        }
    }

    fun setListener(onResultOfCheckListData: CheckListListener) {
        this.onResultOfCheckListData = onResultOfCheckListData
    }

    interface CheckListListener {
        fun onSuccess(lst:CheckList)
        fun  onError(msg:String,errorNumber:String)
    }
}

/*
 * Sends a batch of document names to the server and returns one BankDetailDto per result entry
 * through the DataListCallback set by setResultListener, which must be called before a reply
 * arrives. Each entry's documentname, isexecuted and errorcode are read in array order. A non-2xx
 * reply or any parsing error is reported through onError with a message only.
 */
package app.approval2

import android.util.Log
import document.CheckUniqueDocumentNameRequest
import model.BankDetailDto
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class UniqueDocNameChecker {

    private lateinit var onResultOfCheckUniqueDocName: DataListCallback

    fun sendRequest(requestParam : ArrayList<CheckUniqueDocumentNameRequest>){

        ApiClient.createService(HrmsApiService::class.java).checkUniqueDocumentName(AppConfig.contentTypeJson,FormState.source,requestParam).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Transport failures use a fixed text, and the Throwable's own message is not
                // passed on.
                onResultOfCheckUniqueDocName.onError("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try{
                    if(response.isSuccessful) {
                        val obj = JSONObject(response.body()!!.string())
                        Log.d("res-unique",obj.toString())
                        val arr=obj.getJSONArray("result")

                        val responseList = ArrayList<BankDetailDto>()
                        // An empty result array is passed on as an empty list.
                        if(arr.length()>0) {
                            // The range 0..length-1 is inclusive, so two entries give i = 0 and
                            // then 1.
                            for (i in 0..arr.length()-1) {
                                val jsonObj=arr.getJSONObject(i)
                                // If any entry lacks one of the three fields, getString or
                                // getBoolean throws. The whole batch is then reported as an error,
                                // and no partial list is delivered.
                                responseList.add(BankDetailDto(jsonObj.getString("documentname"),jsonObj.getBoolean("isexecuted"),jsonObj.getString("errorcode")))
                            }
                        }
                        onResultOfCheckUniqueDocName.onSuccess(responseList)
                    }
                    else{
                        val obj = JSONObject(response.errorBody()!!.string())
                        val jsonObject=obj.getJSONObject("error")
                        onResultOfCheckUniqueDocName.onError(jsonObject.get("message").toString())
                        Log.d("res-unique",jsonObject.toString())
                    }
                }
                catch (e:Exception) {
                    onResultOfCheckUniqueDocName.onError(e.message.toString())
                }
            }
        })
    }

    fun setResultListener(onResultOfCheckUniqueDocName: DataListCallback) {
        this.onResultOfCheckUniqueDocName = onResultOfCheckUniqueDocName
    }
}

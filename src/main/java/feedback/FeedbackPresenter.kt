/*
 * Validates and submits a feedback form through the HRMS API, driving the ResultView's loader,
 * toasts, error dialog and close action. validateFeedback reports the first missing input as a
 * toast and returns false. submitFeedback shows the loader before the request and hides it on
 * every outcome. It closes the view only when the server marks the call as executed.
 */
package feedback

import android.util.Log
import contract.ResultView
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

class FeedbackPresenter(val view:ResultView){

    fun submitFeedback(request_paramter:JsonObject){

            view.showLoader();
            val api = ApiClient.createService(HrmsApiService::class.java);
            api.submitFeedback(AppConfig.contentTypeJson,FormState.source,request_paramter)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        view.hideLoader();
                        view.showToast("No internet connection");
                    }
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            if (response.isSuccessful) {
                                val obj = JSONObject(response.body()!!.string());
                                Log.d("response",""+obj);
                                val result = obj.getJSONArray("result")
                                // Only the first row is read. An empty result array throws here,
                                // and the catch shows the exception message as a toast.
                                val resObj=result.getJSONObject(0)
                                if(resObj.getBoolean("isexecuted")){
                                    view.hideLoader();
                                    view.close()
                                }else{
                                    view.hideLoader()
                                    view.showToast("not executed")
                                }
                            }else{
                                view.hideLoader();
                                val jObjError = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                                val msg = jObjError.get("message").toString()
                                val errNo = jObjError.getString("number")
                                // Server-side errors go to a dialog with the server's error
                                // number. Network and parse failures only produce a toast.
                                view.showDialog(msg,errNo)
                            }
                        }catch (ex:Exception){
                            view.hideLoader();
                            view.showToast(ex.message.toString());
                        }
                    }
                })



    }

    /**
     * The checks run in order, so only the first failure is shown. For example, type -1 with empty
     * feedback toasts only the type message.
     */
    fun validateFeedback(feedbackTypeId:Int,userTypeId:Int,feedback:String):Boolean{
        if(feedbackTypeId==-1){
            view.showToast("Please select feedback related type");
            return false;
        }
        // Only an empty string fails here. Whitespace such as "  " has length 2 and passes.
        if(feedback.length==0) {
            view.showToast("Feedback is required");
            return false;
        }
        return true;
    }

}

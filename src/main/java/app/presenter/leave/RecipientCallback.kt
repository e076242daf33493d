/*
 * Turns the employee-list reply into RecipientModel entries for a recipient picker and marks each
 * one checked when its displayvalue matches an earlier pick, so reopening the picker keeps prior
 * choices. It reaches the view only through the presenter's getView and hides loading on every
 * path before reporting.
 */
package app.presenter.leave

import model2.RecipientModel
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * selectedRecipient is only read here. It holds the picks made before this request.
 */
class RecipientCallback(private val selectedRecipient:ArrayList<RecipientModel>,private val presenter: RecipientPresenter):Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {

        presenter.getView().hideLoading()
        presenter.getView().onError("No internet connection","-1")
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        try{
            if(response!!.isSuccessful){
                val jsonobj= JSONObject(response.body()!!.string())
                val resultarr=jsonobj.getJSONArray("result")

                // An empty result array is reported as an error ("No Emp", "-1") instead of an
                // empty list.
                if(resultarr.length()>0){
                    val recipients=ArrayList<RecipientModel>()
                    for (i in 0..resultarr.length()-1){
                        val obj=resultarr.getJSONObject(i)

                        // Keep recipients that were already selected checked
                        var isSelected=false
                        // A linear scan of the earlier picks for each server entry, stopping at
                        // the first match. The work grows with both list sizes.
                        for(j in 0..selectedRecipient.size-1){

                            // Matching is by case-sensitive whole value: a server value "E1" counts
                            // as selected only when "E1" itself was selected.
                            if(selectedRecipient[j].displayValue!!.equals(obj.getString("displayvalue"),false))
                            {
                                isSelected=true
                                break
                            }

                        }

                        // Both branches build the same model, and only the third argument, the
                        // checked flag, differs.
                        if(isSelected){
                            recipients.add(RecipientModel(obj.getString("displayvalue"),obj.getString("displayname"),true))
                        }else{
                            recipients.add(RecipientModel(obj.getString("displayvalue"),obj.getString("displayname"),false))
                        }

                    }

                    presenter.getView().hideLoading()
                    presenter.getView().onRecipientsLoaded(recipients)

                }else{
                    presenter.getView().hideLoading()
                    presenter.getView().onError("No Emp","-1")
                }

            }else{
                presenter.getView().hideLoading()
                // A non-success reply must carry an "error" object with "message" and "number", or
                // the catch below takes over.
                val error= JSONObject(response.errorBody()!!.string())
                val err=error.getJSONObject("error")
                presenter.getView().onError(err.get("message").toString(),err.getString("number"))
            }
        }catch (e:Exception){
            presenter.getView().hideLoading()
            // Unlike LeaveRequestPresenter, parsing exceptions here go to onError with number
            // "-1".
            presenter.getView().onError(e.message.toString(),"-1")
        }
    }
}

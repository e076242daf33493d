/*
 * Turns a location string into a list of readable addresses by calling a geocoding endpoint and
 * reporting through a StringListCallback. The request is enqueued, so lookupAddress returns at
 * once and the result arrives later on the callback, which setCallback must have supplied by then.
 * A successful reply yields one address per entry of the "results" array, in server order. Every
 * other outcome (a network failure, an empty result, an error body or a parse exception) ends in
 * onError with code "-1" and a message prefixed by its cause.
 */
package app.approval2

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import network.MapsClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddressLookup {

    /**
     * Must be set through setCallback before the call completes, or the callback throws.
     */
    private lateinit var onResultOfAddress: StringListCallback

    fun lookupAddress(latlng : String) {

        val service = MapsClient.createService(HrmsApiService::class.java)
        val call = service.geocodeLocation(latlng, AppConfig.googleMapKey)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A throwable without a message still produces non-empty text after the "onFailure
                // ==> " prefix.
                val errMsg = t.message ?: " error message is null"

                onResultOfAddress.onError("onFailure ==> " + errMsg, "-1")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val res = JSONObject(response.body()!!.string())
                        val arrAddress = res.getJSONArray("results")

                        // A successful reply with an empty "results" array is reported as an
                        // error, not as an empty list.
                        if (arrAddress.length() > 0) {
                            val addressList = ArrayList<String>()

                            for(i in 0 until arrAddress.length()) {
                                val addObject = arrAddress.getJSONObject(i)
                                val address = addObject.getString("formatted_address")
                                addressList.add(address)
                            }

                            onResultOfAddress.onSuccess(addressList)
                        }
                        else {
                            onResultOfAddress.onError("ZERO_RESULTS ==> no address found", "-1")
                        }
                    }
                    else{
                        // The error body must be JSON with an error object holding status and
                        // error_message. Any other body throws here and reaches the exception
                        // branch instead.
                        val obj = JSONObject(response.errorBody()!!.string())
                        val error = obj.getJSONObject("error")
                        val status = error.getString("status")
                        val message = error.getString("error_message")

                        onResultOfAddress.onError("$status ==> $message", "-1")
                    }
                }
                catch (e:Exception){
                    var msg = e.message;
                    if(msg == null){ msg = "exception message is null"}

                    onResultOfAddress.onError("Exception ==> $msg", "-1")
                }
            }
        })
    }

    fun setCallback(onResultOfAddress: StringListCallback) {
        this.onResultOfAddress = onResultOfAddress
    }

}

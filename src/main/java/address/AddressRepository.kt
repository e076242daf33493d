/*
 * Fetches an address list over the network and hands the outcome to an AddressListCallback.
 * setCallback must run before fetchAddresses, because the lateinit listener is read only when the
 * response arrives, and reading it unset throws. fetchAddresses queues the request asynchronously
 * and returns at once. AddressCallback then turns each JSON entry of the "result" array into an
 * AddressModel tagged with the caller's isViewOnly value. It routes the finished list, the empty
 * list or an error to the listener.
 */
package address

import address2.AddressModel
import network.ApiClient
import network.HrmsApiService
import io.hrms.ixnodor.AppConfig
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import com.google.gson.JsonObject
import session.FormState

class AddressRepository {
    /**
     * Only setCallback assigns this, and only AddressCallback reads it.
     */
    private lateinit var onResultOfAddressList:AddressListCallback
    fun setCallback(onResultOfAddressList:AddressListCallback){
        this.onResultOfAddressList = onResultOfAddressList
    }
    fun fetchAddresses(request_param:JsonObject,isViewOnly: String){
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call = apiService.getAllAddress(AppConfig.contentTypeJson,FormState.source,request_param)
        // The nested callback keeps a reference to this repository so it can reach whichever
        // listener is set when the response comes back.
        call.enqueue(AddressCallback(isViewOnly,this))
    }
    class AddressCallback(private val isViewOnly: String,private val ref:AddressRepository) :Callback<ResponseBody>{
        override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
            // Every transport failure gives the same fixed message and code "2", whatever the
            // throwable says.
            ref.onResultOfAddressList.onError("No internet connection","2")
        }

        override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
            try {
                if(response.isSuccessful) {
                    // A null body, text that is not JSON, or a missing "result" array throws here
                    // and ends in the catch with code "-1".
                    val jsonObject = JSONObject(response.body()!!.string())
                    val result = jsonObject.getJSONArray("result")
                    val addressList = ArrayList<AddressModel>()
                    // An empty result array calls onNoAddresses with the still-empty list instead
                    // of onAddressesLoaded.
                    if(result.length() > 0) {
                        for (i in 0 until result.length()) {
                            val singleAddress = result.getJSONObject(i)
                            // getString throws on a missing key, so one incomplete entry drops the
                            // whole list and reports an error instead.
                            val employeeAddressId = singleAddress.getString("employeeaddressid")
                            val addressId = singleAddress.getString("addressid")
                            val addressLine1 = singleAddress.getString("addressline1")
                            val addressLine2 = singleAddress.getString("addressline2")
                            val countryId = singleAddress.getString("countryid")
                            val countryName = singleAddress.getString("countryname")
                            val stateId = singleAddress.getString("stateid")
                            val stateName = singleAddress.getString("statename")
                            val cityId = singleAddress.getString("cityid")
                            val cityName = singleAddress.getString("cityname")
                            val pinCode = singleAddress.getString("pincode")
                            val addressTypeId = singleAddress.getString("addresstypeid")
                            val addressTypeName = singleAddress.getString("addresstypename")
                            addressList.add(
                                AddressModel(
                                    isViewOnly,
                                    employeeAddressId,
                                    addressId,
                                    addressLine1,
                                    addressLine2,
                                    countryId,
                                    countryName,
                                    stateId,
                                    stateName,
                                    cityId,
                                    cityName,
                                    pinCode,
                                    addressTypeId,
                                    addressTypeName
                                )
                            )
                        }
                        ref.onResultOfAddressList.onAddressesLoaded(addressList)
                    }else{
                        ref.onResultOfAddressList.onNoAddresses(addressList)
                    }

                } else {
                    // A non-2xx response must carry a JSON body with an "error" object holding
                    // "message" and "number". Otherwise parsing throws and the catch reports it.
                    val jsonObject = JSONObject(response.errorBody()!!.string())
                    val error = jsonObject.getJSONObject("error")
                    // The message is read with get and toString, so a non-string value still comes
                    // through as text.
                    val errorMsg = error["message"].toString()
                    val errorNo = error.getString("number")
                    ref.onResultOfAddressList.onError(errorMsg,errorNo)
                }
            }catch (e:Exception){
                // Reports the exception message, or the text "null" when it has none, with code
                // "-1".
                ref.onResultOfAddressList.onError(e.message.toString(),"-1")

            }
        }
    }
}

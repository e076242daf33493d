/*
 * Loads the mobile punch policies from the server and turns them into GeoFenceItem entries in the
 * shared ItemListState.items list. fetchMobileInitData queues the request. On a successful
 * response it parses each policy in the "result" array and skips GPS-restricted policies that have
 * no coordinates. The result is reported through the registered MobilePunchCallback, and every
 * outcome, including failures and parse errors, ends in a callback call, so registerCallback must
 * run first.
 */
package app.evreren

import android.util.Log
import geofence.GeoFenceItem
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
import session.ItemListState

class MobileEvreRen {

    /**
     * Reading this before registerCallback has run throws UninitializedPropertyAccessException.
     */
    lateinit var callback: MobilePunchCallback

    /**
     * Fetches the mobile punch policies into the shared item list.
     * Notifies using call-back interface
     */
    fun fetchMobileInitData() {
        val apiService = ApiClient.createService(HrmsApiService::class.java)

        apiService.initMobilePunch(AppConfig.contentTypeJson, FormState.source)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            // A successful response with no body throws here and is reported from
                            // the catch block with number "-1".
                            val responseBody = response.body()!!.string()
                            val jsonObject = JSONObject(responseBody)
                            Log.d("mobileinitdata", jsonObject.toString())
                            val resultArray: JSONArray = jsonObject.getJSONArray("result")
                            ItemListState.items.clear() // Clear the existing items before adding new ones
                            val size = resultArray.length()

                            // An empty result array is reported as an error with an empty message
                            // and number "-1", not as success.
                            if (size > 0) {
                                for (i in 0 until size) {
                                    // Read the policy object at this index
                                    val itemObject = resultArray.getJSONObject(i)

                                    var radiusToUse = "35" // Default radius value

                                    // Coordinates and radius are checked only for GPS-restricted
                                    // policies; all other policies keep the default radius "35",
                                    // whatever the response holds.
                                    if (itemObject.getBoolean("isgpsrestricted")) {
                                        // Check if Latitude or Longitude is "null"
                                        if (itemObject.getString("latitude") == "null" || itemObject.getString(
                                                "longitude"
                                            ) == "null"
                                        ) {
                                            continue // Skip this item if Latitude or Longitude is "null"
                                        }
                                        // Set radius to the value from the response or default to "35"
                                        radiusToUse =
                                            if (itemObject.getString("radius") != "null") itemObject.getString(
                                                "radius"
                                            ) else "35"
                                    }
                                    // A missing key or a value of the wrong type makes getString
                                    // or getBoolean throw JSONException. That ends the loop and
                                    // reaches the catch with number "-1", and any items already
                                    // added stay in the list.
                                    val devicepolicyid = itemObject.getString("devicepolicyid")
                                    val ismobiledevice = itemObject.getBoolean("ismobiledevice")
                                    val isgpsrestricted = itemObject.getBoolean("isgpsrestricted")
                                    val isgpsenable = itemObject.getBoolean("isgpsenable")
                                    val latitude = itemObject.getString("latitude")
                                    val longitude = itemObject.getString("longitude")
                                    val isautopunch = itemObject.getBoolean("isautopunch")
                                    val ispunchoutofradius =
                                        itemObject.getBoolean("ispunchoutofradius")

                                    // Create a new GeoFenceItem from the parsed fields
                                    val clonedItemObject = GeoFenceItem(
                                        devicepolicyid,
                                        ismobiledevice,
                                        isgpsrestricted,
                                        isgpsenable,
                                        latitude,
                                        longitude,
                                        radiusToUse,
                                        isautopunch,
                                        ispunchoutofradius,
                                    )

                                    // Add the object to the ItemListState
                                    ItemListState.items.add(clonedItemObject)
                                }
                                // Success is reported even if every policy was skipped and the
                                // list is empty.
                                callback.onInitSuccess()
                            } else {
                                callback.onInitError(/* error = */ "", /* number = */ "-1")
                            }
                        } else {
                            // The error body is expected to be JSON with an "error" object holding
                            // "message" and "number"; any other shape falls to the catch block.
                            val errorBody = response.errorBody()!!.string()
                            val errorJson =
                                JSONObject(errorBody).getJSONObject("error") // Get the "error" object
                            val errorMessage = errorJson.get("message").toString()
                            val errorNumber = errorJson.getString("number")
                            callback.onInitError(errorMessage, errorNumber)
                        }
                    } catch (e: Exception) {
                        // If e.message is null, toString() passes the text "null".
                        callback.onInitError(/* error = */ e.message.toString(), number = "-1")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Every transport failure gets this same fixed message, not only a lost
                    // connection.
                    callback.onInitError(error = "No internet connection", number = "-1")
                }
            })
    }

    /**
     * This replaces any earlier callback; only the last one registered is notified.
     */
    fun registerCallback(onResultOfInitMobilePunch: MobilePunchCallback) {
        callback = onResultOfInitMobilePunch
    }

}

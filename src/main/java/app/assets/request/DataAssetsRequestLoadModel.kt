/*
 * Holds one request's detail in three groups: request fields, asset data, and request-log data
 * with a raw JSONArray of buttons.
 */
package app.assets.request

import org.json.JSONArray

/**
 * Dates stay as Strings and each log entry is a string-keyed map, so no parsing happens here.
 */
data class DataAssetsRequestLoadModel(
    val description  : String,
    val imagePath    : String?,
    val requestAddedDate: String,
    //-----------------Asset Data-----------------//
    val assetsName   : String,
    val assetsDescription : String,
    val assetsId  : Int,
    val assetsCode   : String,
    val warrantyExpiryDate : String,
    val warrantyDetails    : String,
    //----------------Request Log-----------------//
    val button       : JSONArray,
    val requestLogs  : ArrayList<HashMap<String, String>>
)

/*
 * Mutable holder for one request's ids, display text, date string, raw JSONArray of buttons and
 * nullable image path.
 */
package app.assets.request

import org.json.JSONArray

data class DataAssetsRequestListModel(
    var requestId : Int,
    var requestTypeId: Int,
    var requestStatusId : Int,
    var assetDataId: Int,
    var displayValue : String,
    var requestUpdatedDate  : String,
    var button : JSONArray,
    var imagePath: String?
)

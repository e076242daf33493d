/*
 * Holds two integer ids: an action id and a request id.
 */
package app.assets.request

data class DataActionAssetsRequestModel(
    val actionId : Int,
    val requestId : Int
)

/*
 * Pairs a nullable ApiError with a nullable list of requests.
 */
package app.assets.request

import payroll2.ApiError

data class AssetsRequestListModel(
    val error: ApiError?,
    val assetsRequestListModel: List<DataAssetsRequestListModel>?
)

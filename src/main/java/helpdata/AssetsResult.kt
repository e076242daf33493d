/*
 * Outcome of an asset fetch: the asset list, or an ApiError.
 */
package helpdata

import payroll2.ApiError

sealed class AssetsResult {
    data class Success(val assets: List<AssetItem>) : AssetsResult()
    data class NetworkError(val error: ApiError) : AssetsResult()
}

/*
 * Pairs a nullable ApiError with a nullable request detail.
 */
package app.assets.request

import payroll2.ApiError

data class AssetsRequestLoadModel(
    val error: ApiError?,
    val result: DataAssetsRequestLoadModel?
)

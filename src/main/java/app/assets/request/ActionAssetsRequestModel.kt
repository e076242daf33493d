/*
 * Pairs a nullable ApiError with a nullable action result.
 */
package app.assets.request

import payroll2.ApiError

data class ActionAssetsRequestModel(
    val error: ApiError?,
    val result: DataActionAssetsRequestModel?
)

package app.assets2

import payroll2.ApiError
import t7.c_2

/**
 * Same shape as the load response, but result holds summary rows per request.
 */
data class AssetsRequestListResponseParser(
    @c_2("error")
    val error: ApiError?,
    @c_2("result")
    val result: List<AssetsResultResponseParser>?
)

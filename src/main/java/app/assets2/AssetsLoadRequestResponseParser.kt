package app.assets2

import payroll2.ApiError
import t7.c_2

/**
 * Both fields are nullable, so callers must handle either being absent.
 */
data class AssetsLoadRequestResponseParser(

    @c_2("error")
    val error: ApiError?,
    @c_2("result")
    val result: List<ResultAssetsLoadRequestResponseParser>?
)

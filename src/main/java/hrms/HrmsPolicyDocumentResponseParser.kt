package hrms

import payroll2.ApiError
import t7.c_2

/**
 * Both fields default to null, so a response that lacks either key still builds; error is private
 * and has no accessor here.
 */
data class HrmsPolicyDocumentResponseParser(
    @c_2("error")
    private val error: ApiError? = null,
    @c_2("result")
    val result: String? = null
)

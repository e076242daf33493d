/*
 * Pairs an optional error with an optional request-code result; either may be null.
 */
package requestcode

import employee.dashboard.ErrorModel

data class RequestCodeBaseModel(
    val error: ErrorModel?,
    val result: RequestCodeModel?
)

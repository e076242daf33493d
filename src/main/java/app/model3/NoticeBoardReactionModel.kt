/*
 * Carries a notice-board reaction response as an optional ApiError and optional Boolean result.
 */
package app.model3

import payroll2.ApiError

 data class NoticeBoardReactionResponse(
    val error: ApiError?,
    val result: Boolean?
)

/*
 * Carries a notice-board response as an optional ApiError and optional NoticeBoardItem list.
 */
package app.model3

import payroll2.ApiError

data class NoticeBoardResponse(
    val error: ApiError?,
    val result: List<NoticeBoardItem>?
)

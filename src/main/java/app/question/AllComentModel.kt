/*
 * Wraps an optional API error and an optional list of comment results.
 */
package app.question

import payroll2.ApiError

data class AllCommentModel(
    val error: ApiError?,
    val data: ArrayList<AllCommentResultModel>?
)

/*
 * Wraps an optional API error and an optional list of vote results.
 */
package app.question

import payroll2.ApiError

data class AllVoteModel(
    val error: ApiError?,
    val data: ArrayList<AllVoteResultModel>?
)

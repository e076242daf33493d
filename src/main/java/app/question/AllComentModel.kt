package app.question

import payroll2.ApiError

/**
 * Response wrapper whose error and data may each be null.
 */
data class AllComentModel(
    val error: ApiError?,
    val data: ArrayList<AllComentResultModel>?
)

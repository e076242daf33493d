/*
 * Wraps an optional API error and two optional rating-scale result lists, data and data1.
 */
package app.question

import payroll2.ApiError

data class RatingScaleModel(
    val error: ApiError?,
    val data: ArrayList<RatingScaleResultModel>?,
    val data1: ArrayList<RatingScaleResultCopyModel>?
)

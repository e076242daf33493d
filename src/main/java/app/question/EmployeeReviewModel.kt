/*
 * Holds an optional ApiError alongside an optional list of EmployeeReviewData records.
 */
package app.question

import payroll2.ApiError

data class EmployeeReviewModel(
    val error: ApiError?,
    val data: ArrayList<EmployeeReviewData>?
)

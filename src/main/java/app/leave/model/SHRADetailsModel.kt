/*
 * Pairs an optional API error with an optional list of date ranges.
 */
package app.leave.model

import payroll2.ApiError

data class SHRADetailsModel(
    val error: ApiError?,
    val result: List<DateRangeModel>?
)

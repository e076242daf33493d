/*
 * Wraps an optional API error and an optional list of section chart results.
 */
package app.question

import payroll2.ApiError

data class SectionChartModel(
    val error: ApiError?,
    val data: ArrayList<SectionChartResultModel>?
) {
    override fun toString(): String {
        return "SectionChartModel(error=$error, data=$data)"
    }
}

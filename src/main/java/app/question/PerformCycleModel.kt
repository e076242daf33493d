/*
 * Pairs an optional ApiError with an optional list of PerformCycleData entries.
 */
package app.question

import java.util.ArrayList
import payroll2.ApiError

data class PerformCycleModel(val error: ApiError?, val data: ArrayList<PerformCycleData>?)

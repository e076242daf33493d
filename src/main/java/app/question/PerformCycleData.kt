/*
 * One cycle period with string dates and year; only isSelected is mutable, so selection changes in
 * place.
 */
package app.question

data class PerformCycleData(
        val performCycleDurationID: Int,
        val performCycleID: Int,
        val cycleStartDate: String,
        val cycleEndDate: String,
        val year: String,
        val performCycleTypeID: Int,
        val displayName: String,
        val cycleID: Int,
        var isSelected: Boolean
)

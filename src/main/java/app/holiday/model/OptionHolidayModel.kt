/*
 * Wraps one ResultItem with an error string that stays private to the class.
 */
package app.holiday.model

data class OptionHolidayModel(
    val result: ResultItem,
    private val error: String
)

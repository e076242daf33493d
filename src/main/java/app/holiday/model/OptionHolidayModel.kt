package app.holiday.model

/**
 * Private error is unreachable outside but still compared in equals.
 */
data class OptionHolidayModel(
    val result: FilesAdapter,
    private val error: String
)

package payroll2

import t7.c_2

/**
 * Pairs an error with the view log entries; result is a plain List.
 */
data class FbpViewLogsModel (
    @c_2("error")
    val error: ApiError,

        @c_2("result")
    val result : List<ViewLogsResult2>
    )

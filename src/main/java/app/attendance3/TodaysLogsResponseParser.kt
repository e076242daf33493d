package app.attendance3

import payroll2.ApiError
import t7.c_2

/**
 * Both error and result are nullable, so check each before reading today's log entries.
 */
data class TodaysLogsResponseParser(
    @c_2("error")
    val error: ApiError?,
    @c_2("result")
    val result: List<ResultTodaysLogsResponseParser>?
)

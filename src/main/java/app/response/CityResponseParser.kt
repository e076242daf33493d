package app.response

import payroll2.ApiError
import t7.c_2

/**
 * Both fields are nullable, so callers must null-check result. error is private.
 */
data class CityResponseParser(
    @c_2("error")
    private val error: ApiError?,
    @c_2("result")
    val result: List<DataCityResponseParser>?
)

package app.response

import payroll2.ApiError
import t7.c_2

/**
 * Same shape as CityResponseParser: a private nullable error and a nullable result list.
 */
data class EmpHRADetailsResponseParser(
    @c_2("error")
    private val error: ApiError?,  // To map the "error" field in the JSON response

    @c_2("result")
    val result: List<DataEmpHRADetailsResponseParser>?  // To map the "result" array

)

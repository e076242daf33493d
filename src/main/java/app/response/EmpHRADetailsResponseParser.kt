package app.response

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

/**
 * Same shape as CityResponseParser: a private nullable error and a nullable result list.
 */
data class EmpHRADetailsResponseParser(
    @SerializedName("error")
    private val error: ApiError?,  // To map the "error" field in the JSON response

    @SerializedName("result")
    val result: List<DataEmpHRADetailsResponseParser>?  // To map the "result" array

)

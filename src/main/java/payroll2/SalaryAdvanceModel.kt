/*
 * Wraps an API response: an ApiError plus a list of SalaryAdvance results.
 */
package payroll2

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class SalaryAdvanceModel(
    @SerializedName("error") val error: ApiError,
    @SerializedName("result") val result: ArrayList<SalaryAdvance>
)

/*
 * Gson target for a payroll response: an error object plus an optional list of payroll-cycle
 * results.
 */
package payroll2

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class ApiResponse(
    @SerializedName("error")
    val error: ApiError,
    @SerializedName("result")
    val result: ArrayList<ResultPayrollCycleModel>?
)

/*
 * Wraps a response's "error" and a nullable "result" list, so callers must null-check it.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class PayrollConfigModel(
@SerializedName("error")
val error: ApiError,
@SerializedName("result")
val result: ArrayList<ResultPayrollConfigModel>?
)

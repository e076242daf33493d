/*
 * Holds a Gson-parsed response of an ApiError and an optional result list.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class DeclarationInit(
    @SerializedName("error")
    val error: ApiError,
    @SerializedName("result")
    val result: List<ResultDeclarationInit>?
)

/*
 * Wraps an API response: an error object plus a result list that may be null.
 */
package app.submission

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

data class ITDeclarationRequestModel(
	@SerializedName("error")
	val error: ApiError,
	@SerializedName("result")
	val result: List<DeclarationRequestResult>?
)

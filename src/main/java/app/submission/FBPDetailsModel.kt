package app.submission

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

/**
 * Response wrapper pairing an error object with one FbpData per result.
 */
data class FBPDetailsModel(
	@SerializedName("error")
	val error: ApiError,
	@SerializedName("result")
	val result: List<FbpData>
)

package app.leave.response

import com.google.gson.annotations.SerializedName

/*
 * Single result entry of the leave initialisation response.
 */
data class ResultLeaveInitResponseParser(
        @SerializedName("doj") val doj: String,
        @SerializedName("istransitiondone") val isTransitionDone: Boolean,
        @SerializedName("isleavepolicyassigned") val isLeavePolicyAssigned: Boolean
)

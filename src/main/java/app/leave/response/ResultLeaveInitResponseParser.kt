package app.leave.response

import t7.c_2

/*
 * Single result entry of the leave initialisation response.
 */
data class ResultLeaveInitResponseParser(
        @c_2("doj") val doj: String,
        @c_2("istransitiondone") val isTransitionDone: Boolean,
        @c_2("isleavepolicyassigned") val isLeavePolicyAssigned: Boolean
)

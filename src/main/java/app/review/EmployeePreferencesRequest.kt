/*
 * Request body whose Gson keys exactly match its property names.
 */
package app.review

import com.google.gson.annotations.SerializedName

/**
 * participanttype is required; employeeid may be null.
 */
data class EmployeePreferencesRequest(
    @SerializedName("participanttype")
    val participanttype: ArrayList<Int>,
    @SerializedName("employeeid")
    val employeeid: Int?
)

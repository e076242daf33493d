/*
 * Request body pairing a cycle-duration id with an optional employee id.
 */
package app.review

import com.google.gson.annotations.SerializedName

/**
 * performcycledurationid is a non-null Int; employeeid is nullable.
 */
data class EmployeeUnderReviewListRequest(
    @SerializedName("performcycledurationid")
    val performcycledurationid: Int,
    @SerializedName("employeeid")
    val employeeid: Int?
)

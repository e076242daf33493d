/*
 * Request body for a paged review query filtered by access type, tab, cycle duration and status.
 */
package app.review

import com.google.gson.annotations.SerializedName

/**
 * offset and limit select the page; employeeid is the only nullable field, and isparticipant and
 * isbarrequired are non-null booleans.
 */
data class GetEmployeeReviewRequest(
    @SerializedName("accesstypeid")
    val accesstypeid: Int,
    @SerializedName("tabtypeid")
    val tabtypeid: Int,
    @SerializedName("performcycledurationid")
    val performcycledurationid: Int,
    @SerializedName("statusid")
    val statusid: Int,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("employeeid")
    val employeeid: Int?,
    @SerializedName("isparticipant")
    val isparticipant: Boolean ,
    @SerializedName("isbarrequired")
    val isbarrequired: Boolean
)

package app.review

import t7.c_2

/**
 * Paging uses offset and limit; employeeid alone is nullable, both flags must be set.
 */
data class GetEmployeeReviewRequest(
    @c_2("accesstypeid")
    val accesstypeid: Int,
    @c_2("tabtypeid")
    val tabtypeid: Int,
    @c_2("performcycledurationid")
    val performcycledurationid: Int,
    @c_2("statusid")
    val statusid: Int,
    @c_2("offset")
    val offset: Int,
    @c_2("limit")
    val limit: Int,
    @c_2("employeeid")
    val employeeid: Int?,
    @c_2("isparticipant")
    val isparticipant: Boolean ,
    @c_2("isbarrequired")
    val isbarrequired: Boolean
)

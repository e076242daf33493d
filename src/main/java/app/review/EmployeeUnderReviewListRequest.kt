package app.review

import t7.c_2

/**
 * performcycledurationid must be given; employeeid is nullable, unlike in
 * GetFormParticipantRequest.
 */
data class EmployeeUnderReviewListRequest(
    @c_2("performcycledurationid")
    val performcycledurationid: Int,
    @c_2("employeeid")
    val employeeid: Int?
)

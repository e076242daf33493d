package app.review

import t7.c_2

/**
 * Pages with offset and limit; every field, employeeid included, is required.
 */
data class GetFormParticipantRequest(
    @c_2("reviewstructureid")
    val reviewstructureid: Int,
    @c_2("employeeid")
    val employeeid: Int,
    @c_2("offset")
    val offset: Int,
    @c_2("limit")
    val limit: Int,
    @c_2("empreviewformid")
    val empreviewformid: Int
)

/*
 * Paged request for the participants of a review form, identified by review structure, employee
 * and employee review form ids.
 */
package app.review

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null Int.
 */
data class GetFormParticipantRequest(
    @SerializedName("reviewstructureid")
    val reviewstructureid: Int,
    @SerializedName("employeeid")
    val employeeid: Int,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("empreviewformid")
    val empreviewformid: Int
)

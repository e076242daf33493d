/*
 * Describes one participant on a review form as Gson decodes it. It carries the employee's contact
 * and designation fields and nine Boolean flags for manager relations, sharing, anonymity and view
 * timing. FormParticipantResponseParser returns a list of these rows as its result.
 */
package app.review2

import com.google.gson.annotations.SerializedName

/**
 * Every String property is nullable, while the three ID fields and all nine flags are non-null
 * primitives. fullCount arrives as a nullable string on each row, so any numeric use needs parsing
 * first.
 */
data class ParticipantResponseParser (
        @SerializedName("fullcount")
        val fullCount: String?,

        @SerializedName("employeeid")
        val employeeID: Int,

        @SerializedName("fullname")
        val fullName: String?,

        @SerializedName("imagepath")
        val imagePath: String?,

        @SerializedName("emailid")
        val emailID: String?,

        @SerializedName("participanttypeid")
        val participantTypeID: Int,

        @SerializedName("primarymobile")
        val primaryMobile: String?,

        @SerializedName("designationid")
        val designationID: Int,

        @SerializedName("designationname")
        val designationName: String?,

        @SerializedName("doj")
        val doj: String?,

        @SerializedName("isprimarymanager")
        val isPrimaryManager: Boolean,

        @SerializedName("issecondarymanager")
        val isSecondaryManager: Boolean,

        @SerializedName("ismanagersmanager")
        val isManagersManager: Boolean,

        @SerializedName("issecondarymanagerreportee")
        val isSecondaryManagerReportee: Boolean,

        @SerializedName("issharefeedback")
        val isShareFeedback: Boolean,

        @SerializedName("isfeedbackanonymous")
        val isFeedbackAnonymous: Boolean,

        @SerializedName("isviewduring")
        val isViewDuring: Boolean,

        @SerializedName("isviewafter")
        val isViewAfter: Boolean,

        @SerializedName("isadhocparticipant")
        val isAdhocParticipant: Boolean
)

/*
 * Describes one participant: employeeID is non-null while every string field may be null, plus a
 * participant type and flags for manager relations and feedback sharing, anonymity and visibility.
 */
package app.question

data class Participant(
    val fullCount: String?,
    val employeeID: Int,
    val fullName: String?,
    val imagePath: String?,
    val emailID: String?,
    val designationName: String?,
    val participantTypeID: Int,
    val isPrimaryManager: Boolean,
    val isSecondaryManager: Boolean,
    val isManagersManager: Boolean,
    val isSecondaryManagerReportee: Boolean,
    val isShareFeedback: Boolean,
    val isFeedbackAnonymous: Boolean,
    val isViewDuring: Boolean,
    val isViewAfter: Boolean)

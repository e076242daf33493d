/*
 * Holds one feedback entry: participant id, name, optional image and text, optional option id, and
 * an anonymity flag.
 */
package app.question

data class AllCommentResultModel(
    val reviewFeedbackID: Int,
    val participantEmployeeID: Int,
    val fullName: String,
    val imagePath: String?,
    val feedBack: String?,
    val questionInputOptionID: Int?,
    val isFeedbackAnonymous: Boolean
)

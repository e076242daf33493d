/*
 * Holds one participant's vote result for a review feedback entry; rating, scale type and input
 * option may be null, and result is the only property that can be reassigned after construction.
 */
package app.question

data class AllVoteResultModel(
    val reviewFeedbackId: Int,
    val participantEmployeeId: Int,
    val fullName: String,
    val imagePath: String?,
    val rating: Int?,
    val ratingScaleTypeId: Int?,
    val questionInputOptionId: Int?,
    val questionInputOptionName: String?,
    val isFeedbackAnonymous: Boolean,
    var result: String
) {
    /**
     * Replaces the generated text form; the labels for id fields end in upper-case ID, so they
     * differ from the property names.
     */
    override fun toString(): String {
        return "AllVoteResultModel(reviewFeedbackID=$reviewFeedbackId" +
                ", participantEmployeeID=$participantEmployeeId" +
                ", fullName=$fullName" +
                ", imagePath=$imagePath" +
                ", rating=$rating" +
                ", ratingScaleTypeID=$ratingScaleTypeId" +
                ", questionInputOptionID=$questionInputOptionId" +
                ", questionInputOptionName=$questionInputOptionName" +
                ", isFeedbackAnonymous=$isFeedbackAnonymous" +
                ", result=$result" +
                ")"
    }
}

/*
 * Pairs an image resource id with a feedback type label and its id, read through accessors.
 */
package feedback.model

data class FeedbackModel(
    private val image: Int,
    private val feedbacktype: String,
    private val feedbacktypeid: Int
) {

    fun image(): Int = image

    fun feedbackType(): String = feedbacktype

    fun feedbackTypeId(): Int = feedbacktypeid
}

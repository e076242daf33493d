/*
 * Holds one feedback entry whose text, rating and option ID stay mutable and nullable.
 */
package app.question

data class FeedbackModel(
    val reviewfeedbackid: Int?,
    var feedback: String?,
    var rating: Int?,
    var questioninputoptionid: Int?
)

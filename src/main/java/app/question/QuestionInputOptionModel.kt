/*
 * One answer option, whose ID and name may both be null.
 */
package app.question

data class QuestionInputOptionModel(
        val questionInputOptionID: Int?,
        val optionname: String?
)

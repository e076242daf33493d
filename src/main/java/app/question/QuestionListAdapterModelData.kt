/*
 * One numbered question row under a section; only isDisplayHeader is mutable.
 */
package app.question

data class QuestionListAdapterModelData(
        val sectionName: String,
        val questionNumber: Int,
        val question: String,
        var isDisplayHeader: Boolean
)

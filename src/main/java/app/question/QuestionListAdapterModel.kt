/*
 * Wraps a nullable list of QuestionListAdapterModelData rows, so callers must handle null.
 */
package app.question

import java.util.ArrayList

data class QuestionListAdapterModel(val data: ArrayList<QuestionListAdapterModelData>?)

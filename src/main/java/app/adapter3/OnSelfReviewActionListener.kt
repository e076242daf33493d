/*
 * Callbacks for a self-review row: a click on it, and a change of its checked state.
 */
package app.adapter3

import app.question.EmployeeReviewData

interface OnSelfReviewActionListener {
    fun onReviewClicked(review: EmployeeReviewData)
    fun onAnswerChanged(review: EmployeeReviewData, isChecked: Boolean)
}

/*
 * Callback for a review status option whose checked state changed, with the new state.
 */
package app.adapter3

import app.question.ReviewStatusModelData

interface OnStatusChangeListener {
    fun onStatusChanged(status: ReviewStatusModelData, isChecked: Boolean)
}

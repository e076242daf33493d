/*
 * Wraps an optional API error and an optional list of review status entries.
 */
package app.question

import payroll2.ApiError

data class ReviewStatusModel(val error: ApiError?,
                             val data: ArrayList<ReviewStatusModelData>?) {
    override fun toString(): String {
        return "ReviewStatusModel(error=$error, data=$data)"
    }
}

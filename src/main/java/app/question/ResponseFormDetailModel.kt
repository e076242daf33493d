/*
 * Wraps an optional API error and an optional list of form details from one response.
 */
package app.question

import payroll2.ApiError

data class ResponseFormDetailModel(
    val error: ApiError?,
    val data: ArrayList<FormDetailModel>?
) {
    override fun toString(): String {
        return "ResponseFormDetailModel(error=$error, data=$data)"
    }
}

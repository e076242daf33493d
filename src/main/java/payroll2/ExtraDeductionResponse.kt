package payroll2

import t7.c_2

/**
 * result may be null here, so callers must check it before iterating.
 */
data class ExtraDeductionResponse(
    @c_2("error") val error: ApiError,
    @c_2("result") val result: ArrayList<ExtraDeduction>?
) {
    override fun toString(): String {
        return "ExtraDeductionModel(error=$error, result=$result)"
    }
}

package payroll2

import t7.c_2

data class SalaryDetailsResponse(
    @c_2("error") val error: ApiError,
    @c_2("result") val result: ArrayList<ResultSalaryDetails>
) {
    /**
     * Replaces the generated toString; equality and hashing still come from both properties.
     */
    override fun toString(): String {
        return "SalaryDetailsModel(error=$error, result=$result)"
    }
}

package payroll2

import t7.c_2

data class LoanResponse(
    @c_2("error") val error: ApiError,
    @c_2("result") val result: ArrayList<Loan>
) {
    /**
     * Replaces the generated toString; the generated equals and hashCode still cover both
     * properties.
     */
    override fun toString(): String {
        return "LoanModel(error=$error, result=$result)"
    }
}

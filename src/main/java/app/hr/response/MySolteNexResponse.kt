package app.hr.response

import payroll2.ApiError
import t7.c_2

// ---------------------------------------------------------------------------
//  My Floor Desk
// ---------------------------------------------------------------------------

data class MySolteNexResponse(
    @c_2("error") val error: ApiError?,
    @c_2("result") val result: List<SolteNexResult>?
) {
    /**
     * Prints as MySolteNexResponseParser; a null result is distinct from an empty list.
     */
    override fun toString() = "MySolteNexResponseParser(error=$error, result=$result)"
}

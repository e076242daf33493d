package payroll2

import t7.c_2

/**
 * Pairs an error with the list of extra payment details returned.
 */
data class ExtraPaymentDetailsModel(

    @c_2("error")
    val error: ApiError,

    @c_2("result")
    val result : ArrayList<ExtraPaymentDetails>

)

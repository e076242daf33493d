package payroll2

import t7.c_2

/**
 * Pairs an error with the payslip data list for viewing or downloading.
 */
data class PaySlipViewDownloadDetails (

    @c_2("error")
    val error: ApiError,

    @c_2("result")
    val result : ArrayList<PaySlipData>

)

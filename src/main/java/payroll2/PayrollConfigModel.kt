package payroll2

import t7.c_2

/**
 * Unlike the other models, result may be null, not only empty.
 */
data class PayrollConfigModel(
@c_2("error")
val error: ApiError,
@c_2("result")
val result: ArrayList<ResultPayrollConfigModel>?
)

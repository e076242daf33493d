/*
 * Gson fills this wrapper from a response's "error" object and "result" array.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class PaySlipDetailsModel (

    @SerializedName("error")
    val error: ApiError,

    @SerializedName("result")
    val result : ArrayList<PaySlipDetails>

)

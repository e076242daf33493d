/*
 * Gson maps a response's "error" object and "result" list into this holder.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class ExtraPaymentModel(

    @SerializedName("error")
    val error: ApiError,

    @SerializedName("result")

    val result : ArrayList<ExtraPayment>
)

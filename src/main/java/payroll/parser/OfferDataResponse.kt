/*
 * Gson model for one offer entry; each SerializedName maps a JSON key to a property. The execution
 * flag and error code are private, so callers see them only through toString, which prints all six
 * values under a label that differs from the class name.
 */
package payroll.parser

import com.google.gson.annotations.SerializedName

data class OfferDataResponse(
    @SerializedName("isexecuted") private val isExecuted: Boolean,
    @SerializedName("errorcode") private val errorCode: String,
    @SerializedName("accounttypeid") val accountTypeId: Int,
    @SerializedName("subscriptiontypeid") val subscriptionTypeId: Int,
    @SerializedName("ismandate") val isMandate: Boolean,
    @SerializedName("offeramount") val offerAmount: Int
) {
    override fun toString(): String {
        return "JupiterOfferDataResponseParser(isExecuted=$isExecuted, errorCode=$errorCode, accountTypeId=$accountTypeId, subscriptionTypeId=$subscriptionTypeId, isMandate=$isMandate, offerAmount=$offerAmount)"
    }
}

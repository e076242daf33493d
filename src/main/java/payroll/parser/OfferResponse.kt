/*
 * Gson wrapper for an offer call, pairing a nullable error with a nullable list of offer entries;
 * the error is private and appears only in toString.
 */
package payroll.parser

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

data class OfferResponse(@SerializedName("error") private val error: ApiError?,
                         @SerializedName("result") val result: ArrayList<OfferDataResponse>?) {
    override fun toString(): String {
        return "JupiterOfferResponseParser(error=$error, result=$result)"
    }
}

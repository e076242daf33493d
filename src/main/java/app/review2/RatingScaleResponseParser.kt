/*
 * Wraps a Gson-decoded rating-scale reply: an optional ApiError under "error" and an optional list
 * of RatingScaleResponseResult under "result".
 */
package app.review2

import java.util.ArrayList
import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class RatingScaleResponseParser(
    @SerializedName("error")
      val error: ApiError?,

    @SerializedName( "result")
     val results: ArrayList<RatingScaleResponseResult>?
) {
    override fun toString(): String {
        return "RatingScaleResponseParser(error=$error, result=$results)"
    }
}

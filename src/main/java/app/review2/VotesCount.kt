/*
 * Decodes one vote tally: a count paired with a nullable rating and a nullable question input
 * option id.
 */
package app.review2

import com.google.gson.annotations.SerializedName

data class VotesCount(
  @SerializedName("rating") val rating: Int?,
  @SerializedName("count") val count: Int,
  @SerializedName("questioninputoptionid") val questionInputOptionId: Int?
) {
  override fun toString(): String {
    return "VotesCount(rating=$rating, count=$count, questionInputOptionId=$questionInputOptionId)"
  }
}

package app.jupiter.response

import com.google.gson.annotations.SerializedName

/**
 * One question and answer about the partner account; both may hold escaped "\n" sequences.
 */
data class FaqDto(
    @SerializedName("question")
    val question: String,
    @SerializedName("answer")
    val answer: String
)

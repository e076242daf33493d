/*
 * Holds one selectable option of a question, its id and name, both nullable and read from JSON by
 * Gson.
 */
package app.review2

import com.google.gson.annotations.SerializedName

data class QuestionInputOption(

    @SerializedName("questioninputoptionid")
    var questionInputOptionId: Int?,

    @SerializedName("optionname")
    var optionName: String?

) {
    override fun toString(): String {
        return "QestionInputOption(questioninputoptionid=$questionInputOptionId, optionname=$optionName)"
    }
}

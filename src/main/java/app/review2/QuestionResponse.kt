/*
 * Carries one review question as Gson decodes it from JSON, with the ids of its form, section,
 * focus area and rating scale, its section and focus area names, its input options and any
 * feedback. Each property is bound to a lowercase JSON key by @SerializedName, so renaming a
 * Kotlin property leaves decoding intact, but changing a key string breaks the mapping.
 */
package app.review2

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Only ratingScaleTypeId, ratingTypeId, sizeTypeId, competencyId, competencyName, description,
 * questionInputOptions and feedback are typed nullable. Gson sets fields by reflection rather than
 * through this constructor, so a key absent from the JSON leaves even a non-null Int at 0 and a
 * non-null String at null.
 */
data class QuestionResponse(
    @SerializedName("questionevaluationid")
    val questionEvaluationId: Int,
    @SerializedName("reviewformid")
    val reviewFormId: Int,
    @SerializedName("reviewsectionid")
    val reviewSectionId: Int,
    @SerializedName("focusareaid")
    val focusAreaId: Int,
    @SerializedName("reviewquestionid")
    val reviewQuestionId: Int,
    @SerializedName("question")
    val question: String,
    @SerializedName("weightagetypeid")
    val weightageTypeId: Int,
    @SerializedName("ratingscaleid")
    val ratingScaleId: Int,
    @SerializedName("ratingscaletypeid")
    val ratingScaleTypeId: Int?,
    @SerializedName("ratingtypeid")
    val ratingTypeId: Int?,
    @SerializedName("iscontributeinrating")
    val isContributeInRating: Boolean,
    @SerializedName("questioninputtypeid")
    val questionInputTypeId: Int,
    @SerializedName("sizetypeid")
    val sizeTypeId: Int?,
    @SerializedName("sectionname")
    val sectionName: String,
    @SerializedName("sectionweightagetypeid")
    val sectionWeightageTypeId: Int,
    @SerializedName("focusareaname")
    val focusAreaName: String,
    @SerializedName("competencyid")
    val competencyId: Int?,
    @SerializedName("competencyname")
    val competencyName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("questioninputoption")
    val questionInputOptions: ArrayList<QuestionInputOption>?,
    @SerializedName("feedback")
    val feedback: Feedback?
) {
    /**
     * Replaces the data class's generated toString, while equals, hashCode and copy stay generated
     * and still cover all twenty-one properties.
     */
    override fun toString(): String {
        return "QuestionResponse(questionEvaluationID=$questionEvaluationId, reviewFormID=$reviewFormId, reviewSectionID=$reviewSectionId, focusAreaID=$focusAreaId, reviewQuestionID=$reviewQuestionId, question=$question, weightAgeTypeID=$weightageTypeId, ratingScaleID=$ratingScaleId, ratingScaleTypeID=$ratingScaleTypeId, ratingTypeID=$ratingTypeId, isContributeInRating=$isContributeInRating, questionInputTypeID=$questionInputTypeId, sizeTypeID=$sizeTypeId, sectionName=$sectionName, sectionWeightAgeTypeID=$sectionWeightageTypeId, focusAreaName=$focusAreaName, competencyID=$competencyId, competencyName=$competencyName, description=$description, questionInputOption=$questionInputOptions, feedback=$feedback)"
    }
}

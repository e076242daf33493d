/*
 * Carries one question of a review form as Gson decodes it, combining its section and focus area
 * data with its input options, a list of VotesCount entries and a comment count. It mirrors the
 * question fields of QuestionResponse but has no questionEvaluationId, description or feedback,
 * and adds the vote and comment fields instead.
 */
package app.review2

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Unlike QuestionResponse, ratingScaleTypeId, ratingTypeId and competencyId are non-null Int here,
 * votesCount is a non-null list and commentsCount is a nullable String, not a number. A key
 * missing from the JSON still leaves these at 0 or null, since Gson bypasses the constructor.
 */
data class ResponseFormDetail (
        @SerializedName("reviewquestionid")
        val reviewQuestionId: Int,
        @SerializedName( "reviewformid")
        val reviewFormId: Int,
        @SerializedName( "reviewsectionid")
        val reviewSectionId: Int,
        @SerializedName( "focusareaid")
        val focusAreaId: Int,
        @SerializedName( "question")
        val question: String,
        @SerializedName( "weightagetypeid")
        val weightageTypeId: Int,
        @SerializedName("ratingscaleid")
        val ratingScaleId: Int,
        @SerializedName("ratingscaletypeid")
        val ratingScaleTypeId: Int,
        @SerializedName("ratingtypeid")
        val ratingTypeId: Int,
        @SerializedName( "iscontributeinrating")
        val isContributeInRating: Boolean,
        @SerializedName( "questioninputtypeid")
        val questionInputTypeId: Int,
        @SerializedName( "sizetypeid")
        val sizeTypeId: Int?,
        @SerializedName( "sectionname")
        val sectionName: String,
        @SerializedName( "sectionweightagetypeid")
        val sectionWeightageTypeId: Int,
        @SerializedName( "focusareaname")
        val focusAreaName: String,
        @SerializedName( "competencyid")
        val competencyId: Int,
        @SerializedName( "competencyname")
        val competencyName: String?,
        @SerializedName( "questioninputoption")
        val questionInputOptions: ArrayList<QuestionInputOption>?,
        @SerializedName( "votescount")
        val votesCount: ArrayList<VotesCount>,
        @SerializedName( "commentscount")
        val commentsCount: String?,

){

        // Replaces the generated toString with a labelled dump of all twenty properties; equals,
        // hashCode and copy stay generated.
        override fun toString(): String {
                return "ResponseFormDetail(reviewQuestionID=$reviewQuestionId, reviewFormID=$reviewFormId, reviewSectionID=$reviewSectionId, focusAreaID=$focusAreaId, question=$question, weightageTypeID=$weightageTypeId, ratingScaleID=$ratingScaleId, ratingScaleTypeID=$ratingScaleTypeId, ratingTypeID=$ratingTypeId, isContributeInRating=$isContributeInRating, questionInputTypeID=$questionInputTypeId, sizeTypeID=$sizeTypeId, sectionName=$sectionName, sectionWeightageTypeID=$sectionWeightageTypeId, focusAreaName=$focusAreaName, competencyID=$competencyId, competencyName=$competencyName, questionInputOption=$questionInputOptions, votesCount=$votesCount, commentsCount=$commentsCount)"
        }


}

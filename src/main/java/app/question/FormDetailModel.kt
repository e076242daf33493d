/*
 * Carries one review question with its section, focus area, competency, rating settings, answer
 * options and vote counts, with equality and copy generated from the constructor properties.
 */
package app.question

import java.util.ArrayList

/**
 * Only votesCount can be reassigned, and only sizeTypeID and commentsCount may be null.
 */
data class FormDetailModel(
        val reviewQuestionID: Int,
        val reviewFormID: Int,
        val reviewSectionID: Int,
        val focusAreaID: Int,
        val question: String,
        val weightageTypeID: Int,
        val ratingScaleID: Int,
        val ratingScaleTypeID: Int,
        val ratingTypeID: Int,
        val isContributeInRating: Boolean,
        val questionInputTypeID: Int,
        val sizeTypeID: Int?,
        val sectionName: String,
        val sectionWeightageTypeID: Int,
        val focusAreaName: String,
        val competencyID: Int,
        val competencyName: String,
        val questionInputOption: ArrayList<QuestionInputOptionModel>,
        var votesCount: ArrayList<VotesCountModel>,
        val commentsCount: String?
)

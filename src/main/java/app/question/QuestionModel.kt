/*
 * Holds one review-form question with its section, focus area, rating settings, input options and
 * feedback. toString, equals and hashCode are hand-written over all 22 constructor properties,
 * private ones included, so two instances are equal only when every field matches. Only feedback
 * and isDisplayHeader are var.
 */
package app.question

/**
 * Private properties cannot be read from outside, but they still take part in equality and
 * hashing.
 */
class QuestionModel (
 private val questionEvaluationID: Int,
 private val reviewFormID: Int,
 val reviewSectionID: Int,
 val focusAreaID: Int,
 val reviewQuestionID: Int,
 val question: String,
 private val weightAgeTypeID: Int,
 val ratingScale: Int?,
 val ratingScaleTypeID: Int?,
 val ratingTypeID: Int?,
 private val isContributeInRating: Boolean,
 val questionInputTypeID: Int,
 val sizeTypeID: Int?,
 val sectionName: String,
 private val sectionWeightAgeTypeID: Int,
 val focusAreaName: String,
 private val competencyID: Int?,
 private val competencyName: String?,
 val description: String?,
 val questionInputOption: ArrayList<QuestionInputOptionModel>?,
 var feedback: FeedbackModel?,
 private var isDisplayHeader: Boolean
) {

 /**
  * Lists every property, private ones included, in constructor order.
  */
 override fun toString(): String {
  return "QuestionModel(questionEvaluationID=$questionEvaluationID, reviewFormID=$reviewFormID, reviewSectionID=$reviewSectionID, focusAreaID=$focusAreaID, reviewQuestionID=$reviewQuestionID, question=$question, weightAgeTypeID=$weightAgeTypeID, ratingScale=$ratingScale, ratingScaleTypeID=$ratingScaleTypeID, ratingTypeID=$ratingTypeID, isContributeInRating=$isContributeInRating, questionInputTypeID=$questionInputTypeID, sizeTypeID=$sizeTypeID, sectionName=$sectionName, sectionWeightAgeTypeID=$sectionWeightAgeTypeID, focusAreaName=$focusAreaName, competencyID=$competencyID, competencyName=$competencyName, description=$description, questionInputOption=$questionInputOption, feedback=$feedback, isDisplayHeader=$isDisplayHeader)"
 }

 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  // The class is final, so this type check keeps equals symmetric.
  if (other !is QuestionModel) return false

  // The ArrayList of input options is compared element by element with its elements' equals.
  return questionEvaluationID == other.questionEvaluationID &&
          reviewFormID == other.reviewFormID &&
          reviewSectionID == other.reviewSectionID &&
          focusAreaID == other.focusAreaID &&
          reviewQuestionID == other.reviewQuestionID &&
          question == other.question &&
          weightAgeTypeID == other.weightAgeTypeID &&
          ratingScale == other.ratingScale &&
          ratingScaleTypeID == other.ratingScaleTypeID &&
          ratingTypeID == other.ratingTypeID &&
          isContributeInRating == other.isContributeInRating &&
          questionInputTypeID == other.questionInputTypeID &&
          sizeTypeID == other.sizeTypeID &&
          sectionName == other.sectionName &&
          sectionWeightAgeTypeID == other.sectionWeightAgeTypeID &&
          focusAreaName == other.focusAreaName &&
          competencyID == other.competencyID &&
          competencyName == other.competencyName &&
          description == other.description &&
          questionInputOption == other.questionInputOption &&
          feedback == other.feedback &&
          isDisplayHeader == other.isDisplayHeader
 }

 /**
  * Changing feedback changes the hash, so an instance used as a HashMap key or HashSet entry can
  * no longer be found after feedback is reassigned.
  */
 override fun hashCode(): Int {
  var result = questionEvaluationID
  // Each step multiplies by 31 and adds the next field, wrapping silently on Int overflow. For
  // example, IDs 1 and 2 give 31 * 1 + 2 = 33.
  result = 31 * result + reviewFormID
  result = 31 * result + reviewSectionID
  result = 31 * result + focusAreaID
  result = 31 * result + reviewQuestionID
  result = 31 * result + question.hashCode()
  result = 31 * result + weightAgeTypeID
  // A null nullable field contributes 0.
  result = 31 * result + (ratingScale?.hashCode() ?: 0)
  result = 31 * result + (ratingScaleTypeID?.hashCode() ?: 0)
  result = 31 * result + (ratingTypeID?.hashCode() ?: 0)
  // Booleans contribute 1 or 0, matching the equality check above.
  result = 31 * result + (if (isContributeInRating) 1 else 0)
  result = 31 * result + questionInputTypeID
  result = 31 * result + (sizeTypeID?.hashCode() ?: 0)
  result = 31 * result + sectionName.hashCode()
  result = 31 * result + sectionWeightAgeTypeID
  result = 31 * result + focusAreaName.hashCode()
  result = 31 * result + (competencyID?.hashCode() ?: 0)
  result = 31 * result + (competencyName?.hashCode() ?: 0)
  result = 31 * result + (description?.hashCode() ?: 0)
  result = 31 * result + (questionInputOption?.hashCode() ?: 0)
  result = 31 * result + (feedback?.hashCode() ?: 0)
  result = 31 * result + (if (isDisplayHeader) 1 else 0)
  return result
 }
}

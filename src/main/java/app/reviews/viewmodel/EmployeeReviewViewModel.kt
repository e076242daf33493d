/*
 * Loads performance-review data through a HolidayRepository and turns each response into app
 * models, wrapped in Resource objects inside LiveData. Each public method creates a new
 * MutableLiveData and returns it at once. It then starts a coroutine on the IO dispatcher in
 * viewModelScope, casts the repository result to the expected response type, copies its entries
 * into app models and posts either success or error. A null or empty result list is posted as
 * success with a null list. The private helpers computeStatus, roleLabel and periodLabel build the
 * labels for getEmployeeReview. getFeedbackForm and getFormDetailedView also write the shared
 * sectionIndex LiveData, so whichever of them posts last decides which section list observers see.
 */
package app.reviews.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.enums.DateComparison
import app.holiday.data.HolidayRepository
import app.question.AllCommentModel
import app.question.AllCommentResultModel
import app.question.AllVoteModel
import app.question.AllVoteResultModel
import app.question.EmpUnderReviewListResultModel
import app.question.EmployeePreferencesModel
import app.question.EmployeePreferencesResultModel
import app.question.EmployeeReviewData
import app.question.EmployeeReviewModel
import app.question.EmployeeUnderReviewListModel
import app.question.FeedBackFormDataModel
import app.question.FeedBackFormModel
import app.question.FeedbackModel
import app.question.FormDetailModel
import app.question.FormParticipantModel
import app.question.Formbar
import app.question.Participant
import app.question.PerformCycleData
import app.question.PerformCycleModel
import app.question.PreferenceModel
import app.question.QuestionInputOptionModel
import app.question.QuestionListAdapterModel
import app.question.QuestionListAdapterModelData
import app.question.QuestionModel
import app.question.RatingScaleModel
import app.question.RatingScaleEmojiModel
import app.question.RatingScaleResultCopyModel
import app.question.RatingScaleResultModel
import app.question.ResponseFormDetailModel
import app.question.ReviewStatusModel
import app.question.ReviewStatusModelData
import app.question.VotesCountModel
import app.review.EmployeePreferencesRequest
import app.review.EmployeeUnderReviewListRequest
import app.review.GetEmployeeReviewRequest
import app.review.GetFormParticipantRequest
import app.review.SubmitFeedbackFormRequest
import app.review2.CommentResponse
import app.review2.EmployeePreferencesResponseParser
import app.review2.EmployeeReviewResponseParser
import app.review2.EmployeeUnderReviewListResponseParser
import app.review2.FeedBackFormResponseParser
import app.review2.FormDetailResponse
import app.review2.FormParticipantResponseParser
import app.review2.PerformCycleResponseParser
import app.review2.RatingScaleResponseParser
import app.review2.ReviewStatusResponse
import app.review2.VoteResponse
import app.text.AppUtils
import app.text.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payroll2.ApiError
import payroll2.ResponseModel
import retrofit2.HttpException

/**
 * Apart from sectionIndex, the ViewModel keeps no state between requests. Each fetch returns its
 * own LiveData, so calling a method twice starts two separate requests, and the caller only sees
 * the result on the LiveData it kept. All requests run in viewModelScope, so they are cancelled
 * when the ViewModel is cleared.
 */
class EmployeeReviewViewModel : ViewModel() {

    /**
     * One repository instance is created per ViewModel, and every network call below goes through
     * it. Each method casts the returned value to one specific response type. If the runtime type
     * differs, the cast throws ClassCastException, and the generic catch turns that into an error
     * Resource with code "-1".
     */
    private val repository = HolidayRepository()

    // Section headers and question entries of the most recently loaded form.
    val sectionIndex = MutableLiveData<Resource<QuestionListAdapterModel>>()

    /**
     * Derives a status label from the form status id and three date strings, each compared against
     * today. The when branches are checked in order, so ids 3 and 4 win whatever the dates are.
     * Only ids 1 and 2 go through the open, due-soon, actual-close and close windows. Any other
     * id, or an id 1 or 2 whose dates fit none of the windows, falls through to "Closed".
     */
    private fun computeStatus(closeDate: String, actualCloseDate: String, openDate: String, formStatusId: Int): String {
        // "Due soon" starts two days before the actual close date
        val dueSoonDate = AppUtils.addDays(actualCloseDate, -2)
        // All four comparisons put today first and the form date second. START_DATE_GREATER and
        // END_DATE_GREATER in the branches below are therefore read in that order.
        val openComparison = AppUtils.compareDates(AppUtils.getCurrentDate(), openDate)
        val dueSoonComparison = AppUtils.compareDates(AppUtils.getCurrentDate(), dueSoonDate)
        val actualCloseComparison = AppUtils.compareDates(AppUtils.getCurrentDate(), actualCloseDate)
        val closeComparison = AppUtils.compareDates(AppUtils.getCurrentDate(), closeDate)
        return when {
            // Status ids 3 and 4 map straight to Submitted and Released before any date check, so
            // these forms are never labelled Due soon, Over due or Closed.
            formStatusId == 3 -> "Submitted"
            formStatusId == 4 -> "Released"
            // Open and Draft use the same date test. The today-versus-open comparison must be
            // START_DATE_GREATER or DATE_EQUAL, and the today-versus-due-soon comparison must be
            // END_DATE_GREATER. Only the status id, 1 or 2, decides which of the two labels is
            // used.
            formStatusId == 1 && (openComparison == DateComparison.START_DATE_GREATER || openComparison == DateComparison.DATE_EQUAL) && dueSoonComparison == DateComparison.END_DATE_GREATER -> "Open"
            // After Draft come two more branches for ids 1 and 2. Due soon applies when the
            // due-soon comparison is START_DATE_GREATER or DATE_EQUAL and the actual-close
            // comparison is END_DATE_GREATER or DATE_EQUAL. Over due applies when the actual-close
            // comparison is START_DATE_GREATER and the close comparison is END_DATE_GREATER or
            // DATE_EQUAL. For example, an actual close date on the 10th gives the 8th as the
            // due-soon date.
            formStatusId == 2 && (openComparison == DateComparison.START_DATE_GREATER || openComparison == DateComparison.DATE_EQUAL) && dueSoonComparison == DateComparison.END_DATE_GREATER -> "Draft"
            (formStatusId == 1 || formStatusId == 2) && (dueSoonComparison == DateComparison.START_DATE_GREATER || dueSoonComparison == DateComparison.DATE_EQUAL) && (actualCloseComparison == DateComparison.END_DATE_GREATER || actualCloseComparison == DateComparison.DATE_EQUAL) -> "Due soon"
            (formStatusId == 1 || formStatusId == 2) && actualCloseComparison == DateComparison.START_DATE_GREATER && (closeComparison == DateComparison.END_DATE_GREATER || closeComparison == DateComparison.DATE_EQUAL) -> "Over due"
            else -> "Closed"
        }
    }

    /**
     * Maps a participant type id to the suffix stored as roleText in each EmployeeReviewData. Ids
     * outside 1 to 5 give an empty string, so those entries carry no role suffix.
     */
    private fun roleLabel(role: Int): String = when (role) {
        1 -> "(As self)"
        2 -> "(As Manager)"
        3 -> "(As Reportee)"
        4 -> "(As Peer)"
        5 -> "(As External)"
        else -> ""
    }

    /**
     * Builds the review-period label from the period type and openId, treating openId as a 1-based
     * month, quarter or half number. For example, type 2 with openId 3 gives "Q3 " followed by the
     * year. Type 3 with openId 2 gives "H2 " followed by the year. A null type or openId gives an
     * empty string. A null year becomes empty through orEmpty, so the label then ends in a space.
     */
    private fun periodLabel(reviewPeriodType: Int?, openId: Int?, performCycleYear: String?): String {
        if (reviewPeriodType == null || openId == null) return ""
        val year = performCycleYear.orEmpty()
        val index = openId
        return when (reviewPeriodType) {
            // openId is used as a 1-based index into the short month names, so openId 1 picks the
            // first name. An openId of 0, or one larger than the list, throws
            // IndexOutOfBoundsException. In getEmployeeReview that exception reaches the generic
            // catch, and the whole review list is posted as an error.
            1 -> "${AppUtils.shortMonthNamesList()[index - 1]} $year"
            2 -> "Q$index $year"
            3 -> "H$index $year"
            // Type 4 gives no label at all, while any unlisted type falls back to the year alone.
            4 -> ""
            else -> year
        }
    }

    /**
     * Fetches the employees under review and keeps only the id, full name and image path of each.
     * The returned LiveData gets loading first and then exactly one success or error. Both are set
     * with postValue, so an observer whose main-thread dispatch has not yet run may only ever see
     * the final value.
     */
    fun getEmpUnderReviewList(requestData: EmployeeUnderReviewListRequest): MutableLiveData<Resource<EmployeeUnderReviewListModel>> {
        val data = MutableLiveData<Resource<EmployeeUnderReviewListModel>>()
        // Loading is queued before the coroutine starts. A result posted later from the IO thread
        // either follows it or replaces it before delivery, so loading never arrives after the
        // result.
        data.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = repository.saveHolidayRequest(requestData)
                val employeeUnderReviewListModel = jsonObject as EmployeeUnderReviewListResponseParser
                val employeeUnderReviewListParser = employeeUnderReviewListModel.result
                // A null list and an empty list are both reported as success with a null list
                // rather than an empty one. Observers must therefore read a null list as no
                // employees, not as an error.
                if (employeeUnderReviewListParser != null) {
                    if (employeeUnderReviewListParser.isNotEmpty()) {
                        val underReviewEmployeeList = ArrayList<EmpUnderReviewListResultModel>()
                        for (i in employeeUnderReviewListParser.indices) {
                            val employee = employeeUnderReviewListParser[i]
                            underReviewEmployeeList.add(
                                EmpUnderReviewListResultModel(
                                    employee.employeeID, employee.fullName, employee.imagePath
                                )
                            )
                        }
                        // The error slot is null on success. The list keeps the server's order,
                        // one entry per result.
                        data.postValue(Resource.success(EmployeeUnderReviewListModel(null, underReviewEmployeeList)))
                    } else {
                        data.postValue(Resource.success(EmployeeUnderReviewListModel(null, null)))
                    }
                } else {
                    data.postValue(Resource.success(EmployeeUnderReviewListModel(null, null)))
                }
            } catch (httpException: HttpException) {
                // AppUtils.parseHttpError turns an HTTP failure into the model's error field, and
                // the list stays null.
                data.postValue(Resource.error(EmployeeUnderReviewListModel(AppUtils.parseHttpError(httpException), null)))
            } catch (e: Exception) {
                // Any other failure becomes an ApiError with the exception message and code "-1".
                // That includes a failed cast or an exception thrown while mapping. A null message
                // turns into the text "null", because toString is called on the nullable value.
                val error = ApiError("", e.message.toString(), "-1", "")
                data.postValue(Resource.error(EmployeeUnderReviewListModel(error, null)))
            }
        }
        // The LiveData is returned before the coroutine has produced anything, so callers must
        // observe it to get the outcome.
        return data
    }

    /**
     * Fetches participant preferences grouped by participant type. Each group keeps its action
     * flag, type id and name, and its employees are copied field by field into PreferenceModel
     * objects.
     */
    fun getEmployeePreference(requestData: EmployeePreferencesRequest): MutableLiveData<Resource<EmployeePreferencesModel>> {
        val data = MutableLiveData<Resource<EmployeePreferencesModel>>()
        data.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = repository.getHolidayList(requestData)
                val employeePreferencesModel = jsonObject as EmployeePreferencesResponseParser
                val employeePreferencesTypeList = employeePreferencesModel.result
                if (employeePreferencesTypeList != null) {
                    if (employeePreferencesTypeList.isNotEmpty()) {
                        val employeePreferenceList = ArrayList<EmployeePreferencesResultModel>()
                        for (i in employeePreferencesTypeList.indices) {
                            val employeeTypeList = employeePreferencesTypeList[i]
                            val employeesList = ArrayList<PreferenceModel>()
                            // A group whose preference list is null or empty still produces a
                            // group entry, with an empty employee list rather than null.
                            if (!employeeTypeList.preference.isNullOrEmpty()) {
                                for (j in employeeTypeList.preference) {
                                    employeesList.add(
                                        PreferenceModel(
                                            j.employeeID, j.fullName, j.imagePath, j.emailID,
                                            j.participantTypeID, j.isPrimaryManager, j.isSecondaryManager,
                                            j.isManagersManager, j.isSecondaryManagerReportee,
                                            j.participantTypeName, j.primaryMobile, j.designationID,
                                            j.designationName, j.doj
                                        )
                                    )
                                }
                            }
                            employeePreferenceList.add(
                                EmployeePreferencesResultModel(
                                    employeeTypeList.isPreferenceAction,
                                    employeeTypeList.participantTypeID,
                                    employeeTypeList.participantTypeName,
                                    employeesList
                                )
                            )
                        }
                        // Groups appear in the order the server sent them, and each group's
                        // employees keep their server order as well.
                        data.postValue(Resource.success(EmployeePreferencesModel(null, employeePreferenceList)))
                    } else {
                        data.postValue(Resource.success(EmployeePreferencesModel(null, null)))
                    }
                } else {
                    data.postValue(Resource.success(EmployeePreferencesModel(null, null)))
                }
            } catch (httpException: HttpException) {
                // HTTP errors and all other exceptions are handled the same way as in
                // getEmpUnderReviewList, with the list left null.
                data.postValue(Resource.error(EmployeePreferencesModel(AppUtils.parseHttpError(httpException), null)))
            } catch (e: Exception) {
                val error = ApiError("", e.message.toString(), "-1", "")
                data.postValue(Resource.error(EmployeePreferencesModel(error, null)))
            }
        }
        return data
    }

    /**
     * Loads the review forms for the request and adds three derived labels to each entry: a role
     * label, a computed status and a period label built with performCycleYear. Participants and
     * form-bar counts are copied into app models. The status is computed from the date part of
     * openDate, actualCloseDate and closeDate.
     */
    fun getEmployeeReview(requestData: GetEmployeeReviewRequest, performCycleYear: String): MutableLiveData<Resource<EmployeeReviewModel>> {
        val data = MutableLiveData<Resource<EmployeeReviewModel>>()
        data.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = repository.getHolidayDetail(requestData)
                val employeeReviewModel = jsonObject as EmployeeReviewResponseParser
                val employeeReviewModelParser = employeeReviewModel.result
                if (employeeReviewModelParser != null) {
                    if (employeeReviewModelParser.isNotEmpty()) {
                        val empReviewResultList = ArrayList<EmployeeReviewData>()
                        for (i in employeeReviewModelParser.indices) {
                            val employeeReviewParser = employeeReviewModelParser[i]
                            val participantList = ArrayList<Participant>()
                            // Each entry gets its own Formbar with the total question and feedback
                            // counts. Participants are copied only when the list is neither null
                            // nor empty; otherwise the entry gets an empty list.
                            val formBarData = Formbar(employeeReviewParser.formBar.totalQuestion, employeeReviewParser.formBar.totalFeedback)
                            if (!employeeReviewParser.participant.isNullOrEmpty()) {
                                for (k in employeeReviewParser.participant.indices) {
                                    val participants = employeeReviewParser.participant[k]
                                    participantList.add(
                                        Participant(
                                            participants.fullCount, participants.employeeID, participants.fullName,
                                            participants.imagePath, participants.emailID,
                                            participants.designationName, participants.participantTypeID,
                                            participants.isPrimaryManager, participants.isSecondaryManager,
                                            participants.isManagersManager, participants.isSecondaryManagerReportee,
                                            participants.isShareFeedback, participants.isFeedbackAnonymous,
                                            participants.isViewDuring, participants.isViewAfter
                                        )
                                    )
                                }
                            }
                            // roleLabel gives an empty string for any participant type id other
                            // than 1 to 5.
                            val roleText = roleLabel(employeeReviewParser.participantTypeID)
                            // Only the text before the first space of each timestamp is passed, so
                            // a date followed by a time keeps just the date. A value with no space
                            // is passed whole.
                            val dueLabel = computeStatus(
                                employeeReviewParser.closeDate.split(" ")[0],
                                employeeReviewParser.actualCloseDate.split(" ")[0],
                                employeeReviewParser.openDate.split(" ")[0],
                                employeeReviewParser.formStatusID
                            )
                            // performCycleYear applies to every entry in this response, so all
                            // period labels share the same year.
                            val period = periodLabel(employeeReviewParser.reviewPeriodTypeID, employeeReviewParser.openID, performCycleYear)
                            // Missing frequency, period type and openId values are stored as -1.
                            // The full date strings, not the trimmed ones, are kept in the model
                            // next to the computed status.
                            empReviewResultList.add(
                                EmployeeReviewData(
                                    employeeReviewParser.empReviewFormID, employeeReviewParser.reviewFormID,
                                    employeeReviewParser.formTitle, employeeReviewParser.reviewStructureID,
                                    employeeReviewParser.employeeID, employeeReviewParser.fullName,
                                    employeeReviewParser.imagePath, employeeReviewParser.empReviewDetailID,
                                    employeeReviewParser.participantEmployeeID,
                                    employeeReviewParser.participantTypeID, roleText,
                                    employeeReviewParser.openDate, employeeReviewParser.actualCloseDate,
                                    employeeReviewParser.closeDate, dueLabel,
                                    employeeReviewParser.frequenCytypeID ?: -1,
                                    employeeReviewParser.formStatusID,
                                    employeeReviewParser.statusID,
                                    employeeReviewParser.reviewPeriodTypeID ?: -1, period,
                                    employeeReviewParser.openID ?: -1, formBarData, participantList
                                )
                            )
                        }
                        // Any exception thrown while building one entry, such as a bad month index
                        // in periodLabel, skips this post. The whole response is then reported as
                        // an error.
                        data.postValue(Resource.success(EmployeeReviewModel(null, empReviewResultList)))
                    } else {
                        data.postValue(Resource.success(EmployeeReviewModel(null, null)))
                    }
                } else {
                    data.postValue(Resource.success(EmployeeReviewModel(null, null)))
                }
            } catch (httpException: HttpException) {
                data.postValue(Resource.error(EmployeeReviewModel(AppUtils.parseHttpError(httpException), null)))
            } catch (e: Exception) {
                val error = ApiError("", e.message.toString(), "-1", "")
                data.postValue(Resource.error(EmployeeReviewModel(error, null)))
            }
        }
        return data
    }

    /**
     * Loads the feedback form for a review form id. Each form entry becomes a
     * FeedBackFormDataModel holding its questions, options and any saved feedback. Alongside this,
     * one flattened list of section headers and question rows is built across all entries and
     * posted to sectionIndex after the form data.
     */
    fun getFeedbackForm(reviewFormId: Int): MutableLiveData<Resource<FeedBackFormModel>> {
        val data = MutableLiveData<Resource<FeedBackFormModel>>()
        data.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = repository.getEmployeeHolidays(reviewFormId)
                val feedBackFormModel = jsonObject as FeedBackFormResponseParser
                val feedBackFormModelParser = feedBackFormModel.result
                if (feedBackFormModelParser != null) {
                    if (feedBackFormModelParser.isNotEmpty()) {
                        val flatList = ArrayList<FeedBackFormDataModel>()
                        val singleQuestionList = ArrayList<QuestionListAdapterModelData>()
                        for (i in feedBackFormModelParser.indices) {
                            val feedbackFormParser = feedBackFormModelParser[i]
                            val questionList = ArrayList<QuestionModel>()
                            if (!feedbackFormParser.question.isNullOrEmpty()) {
                                // sectionTitle is reset for each form entry, so the first question
                                // of every entry gets a header even when its section matches the
                                // previous entry's last section. A question whose sectionName is
                                // empty gets no header at that point, because it equals the
                                // starting value.
                                var sectionTitle = ""
                                for (j in feedbackFormParser.question.indices) {
                                    val questionParser = feedbackFormParser.question[j]
                                    // Saved answers are carried over only when the question has a
                                    // feedback object; otherwise the question starts with null
                                    // feedback.
                                    val feedback = if (questionParser.feedback != null) {
                                        FeedbackModel(
                                            questionParser.feedback.reviewfeedbackid,
                                            questionParser.feedback.feedback,
                                            questionParser.feedback.rating,
                                            questionParser.feedback.questioninputoptionid
                                        )
                                    } else null
                                    val questionOptions = ArrayList<QuestionInputOptionModel>()
                                    // A null option list leaves the question with an empty option
                                    // list, so the QuestionModel never gets null options.
                                    if (questionParser.questionInputOptions != null) {
                                        for (k in questionParser.questionInputOptions.indices) {
                                            val option = questionParser.questionInputOptions[k]
                                            questionOptions.add(
                                                QuestionInputOptionModel(
                                                    option.questionInputOptionId,
                                                    option.optionName
                                                )
                                            )
                                        }
                                    }
                                    // A header row, with index -1, an empty question and the flag
                                    // true, is added only when the section name changes from the
                                    // previous question. Sections A, A, B give header A, question
                                    // 0, question 1, header B, question 2.
                                    if (sectionTitle != questionParser.sectionName) {
                                        singleQuestionList.add(QuestionListAdapterModelData(questionParser.sectionName, -1, "", true))
                                    }
                                    sectionTitle = questionParser.sectionName
                                    // The stored index is j, the position within this entry's
                                    // question list and not within the flattened list, so two
                                    // entries can each have a question 0.
                                    singleQuestionList.add(QuestionListAdapterModelData(questionParser.sectionName, j, questionParser.question, false))
                                    // Number of points for the rating scale type
                                    val points = when (questionParser.ratingScaleTypeId) {
                                        // Maps the rating scale type to its number of points; type
                                        // 3, for example, gives a 5-point question. Any other type
                                        // value leaves points null while the raw type id is still
                                        // stored.
                                        1 -> 3
                                        2 -> 4
                                        3 -> 5
                                        4 -> 7
                                        5 -> 10
                                        else -> null
                                    }
                                    // Both the derived points and the raw ratingScaleTypeId are
                                    // stored, so consumers can use either one. The final flag
                                    // always starts as false.
                                    questionList.add(QuestionModel(
                                        questionParser.questionEvaluationId, questionParser.reviewFormId,
                                        questionParser.reviewSectionId, questionParser.focusAreaId,
                                        questionParser.reviewQuestionId, questionParser.question,
                                        questionParser.weightageTypeId, points, questionParser.ratingScaleTypeId,
                                        questionParser.ratingTypeId, questionParser.isContributeInRating,
                                        questionParser.questionInputTypeId, questionParser.sizeTypeId,
                                        questionParser.sectionName, questionParser.sectionWeightageTypeId,
                                        questionParser.focusAreaName, questionParser.competencyId,
                                        questionParser.competencyName, questionParser.description,
                                        questionOptions, feedback, false
                                    ))
                                }
                            }
                            // Each entry keeps its own question list. Entries whose question list
                            // is null or empty are still added, with no questions.
                            flatList.add(
                                FeedBackFormDataModel(
                                    feedbackFormParser.empReviewDetailID,
                                    feedbackFormParser.empReviewFormID,
                                    feedbackFormParser.reviewFormID,
                                    feedbackFormParser.participantEmployeeID,
                                    feedbackFormParser.participantTypeID,
                                    feedbackFormParser.formStatusID,
                                    feedbackFormParser.skipRating,
                                    feedbackFormParser.employeeID,
                                    feedbackFormParser.statusID,
                                    feedbackFormParser.performCycleDurationID,
                                    feedbackFormParser.formTitle,
                                    feedbackFormParser.reviewStructureID,
                                    feedbackFormParser.fullName,
                                    feedbackFormParser.designationID,
                                    feedbackFormParser.designationName,
                                    feedbackFormParser.isViewAfter,
                                    feedbackFormParser.isViewDuring,
                                    feedbackFormParser.selfEmpreViewDetailID,
                                    questionList,
                                    feedbackFormParser.fieldName,
                                    feedbackFormParser.typeId
                                )
                            )
                        }
                        // sectionIndex is posted only here, after the form data, and only for a
                        // non-empty result. Empty or failed loads leave it holding whatever an
                        // earlier call posted.
                        data.postValue(Resource.success(FeedBackFormModel(null, flatList)))
                        sectionIndex.postValue(Resource.success(QuestionListAdapterModel(singleQuestionList)))
                    } else {
                        data.postValue(Resource.success(FeedBackFormModel(null, null)))
                    }
                } else {
                    data.postValue(Resource.success(FeedBackFormModel(null, null)))
                }
            } catch (httpException: HttpException) {
                // The shared sectionIndex is not touched on failure, so observers of it are not
                // told that this load failed.
                data.postValue(Resource.error(FeedBackFormModel(AppUtils.parseHttpError(httpException), null)))
            } catch (e: Exception) {
                val error = ApiError("", e.message.toString(), "-1", "")
                data.postValue(Resource.error(FeedBackFormModel(error, null)))
            }
        }
        return data
    }

    /**
     * Loads the per-question response summary of one form section: the options, vote counts and
     * comment count of each question. It rebuilds sectionIndex from the same rows, so the section
     * list matches the returned flat list.
     */
    fun getFormDetailedView(formId: Int, sectionId: Int): MutableLiveData<Resource<ResponseFormDetailModel>> {
        val data = MutableLiveData<Resource<ResponseFormDetailModel>>()
        data.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = repository.getHolidayBalance(formId, sectionId)
                val express = jsonObject as FormDetailResponse
                val formDetailResponse = express.result
                if (formDetailResponse != null) {
                    if (formDetailResponse.isNotEmpty()) {
                        val flatList = ArrayList<FormDetailModel>()
                        val singleQuestionList = ArrayList<QuestionListAdapterModelData>()
                        // Unlike in getFeedbackForm, sectionTitle is declared once outside the
                        // loop. Headers are therefore added only when the section name changes
                        // anywhere in the whole list.
                        var sectionTitle = ""
                        for (i in formDetailResponse.indices) {
                            val formDetailResponseList = formDetailResponse[i]
                            val questionInputOptions = ArrayList<QuestionInputOptionModel>()
                            if (formDetailResponseList.questionInputOptions != null) {
                                for (j in formDetailResponseList.questionInputOptions.indices) {
                                    val options = formDetailResponseList.questionInputOptions[j]
                                    questionInputOptions.add(
                                        QuestionInputOptionModel(
                                            options.questionInputOptionId, options.optionName
                                        )
                                    )
                                }
                            }
                            val votesCountList = ArrayList<VotesCountModel>()
                            // A null or empty votesCount gives an empty list, so every
                            // FormDetailModel has a non-null vote list.
                            if (!formDetailResponseList.votesCount.isNullOrEmpty()) {
                                for (k in formDetailResponseList.votesCount.indices) {
                                    val votesCount = formDetailResponseList.votesCount[k]
                                    // A missing rating or option id becomes -1, so each vote count
                                    // always has both fields set.
                                    votesCountList.add(VotesCountModel(votesCount.rating ?: -1, votesCount.count, votesCount.questionInputOptionId ?: -1))
                                }
                            }
                            if (sectionTitle != formDetailResponseList.sectionName) {
                                singleQuestionList.add(QuestionListAdapterModelData(formDetailResponseList.sectionName, -1, "", true))
                            }
                            sectionTitle = formDetailResponseList.sectionName
                            // The stored index is i, the position in flatList, so each question
                            // row in sectionIndex points directly to its FormDetailModel.
                            singleQuestionList.add(QuestionListAdapterModelData(formDetailResponseList.sectionName, i, formDetailResponseList.question, false))
                            flatList.add(
                                FormDetailModel(
                                    formDetailResponseList.reviewQuestionId,
                                    formDetailResponseList.reviewFormId,
                                    formDetailResponseList.reviewSectionId,
                                    formDetailResponseList.focusAreaId,
                                    formDetailResponseList.question,
                                    formDetailResponseList.weightageTypeId,
                                    formDetailResponseList.ratingScaleId,
                                    formDetailResponseList.ratingScaleTypeId,
                                    formDetailResponseList.ratingTypeId,
                                    formDetailResponseList.isContributeInRating,
                                    formDetailResponseList.questionInputTypeId,
                                    formDetailResponseList.sizeTypeId ?: -1,
                                    formDetailResponseList.sectionName,
                                    formDetailResponseList.sectionWeightageTypeId,
                                    formDetailResponseList.focusAreaName,
                                    formDetailResponseList.competencyId,
                                    formDetailResponseList.competencyName ?: "",
                                    questionInputOptions,
                                    votesCountList,
                                    formDetailResponseList.commentsCount
                                )
                            )
                        }
                        // The form data is posted before sectionIndex, which is the same order
                        // getFeedbackForm uses.
                        data.postValue(Resource.success(ResponseFormDetailModel(null, flatList)))
                        sectionIndex.postValue(Resource.success(QuestionListAdapterModel(singleQuestionList)))
                    } else {
                        data.postValue(Resource.success(ResponseFormDetailModel(null, null)))
                    }
                } else {
                    data.postValue(Resource.success(ResponseFormDetailModel(null, null)))
                }
            } catch (httpException: HttpException) {
                data.postValue(Resource.error(ResponseFormDetailModel(AppUtils.parseHttpError(httpException), null)))
            } catch (e: Exception) {
                val error = ApiError("", e.message.toString(), "-1", "")
                data.postValue(Resource.error(ResponseFormDetailModel(error, null)))
            }
        }
        return data
    }

    /**
     * Fetches the participants of a form and copies each one into a Participant, with the same
     * fields getEmployeeReview fills for its nested participants.
     */
    fun getFormParticipant(requestData: GetFormParticipantRequest): MutableLiveData<Resource<FormParticipantModel>> {
        val data = MutableLiveData<Resource<FormParticipantModel>>()
        data.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = repository.getHolidayPlan(requestData)
                val participantModel = jsonObject as FormParticipantResponseParser
                val formParticipantParser = participantModel.result
                if (formParticipantParser != null) {
                    if (formParticipantParser.isNotEmpty()) {
                        val participantResultList = ArrayList<Participant>()
                        for (i in formParticipantParser.indices) {
                            val formParticipant = formParticipantParser[i]
                            participantResultList.add(
                                Participant(
                                    formParticipant.fullCount, formParticipant.employeeID,
                                    formParticipant.fullName, formParticipant.imagePath,
                                    formParticipant.emailID, formParticipant.designationName,
                                    formParticipant.participantTypeID, formParticipant.isPrimaryManager,
                                    formParticipant.isSecondaryManager, formParticipant.isManagersManager,
                                    formParticipant.isSecondaryManagerReportee, formParticipant.isShareFeedback,
                                    formParticipant.isFeedbackAnonymous, formParticipant.isViewDuring,
                                    formParticipant.isViewAfter
                                )
                            )
                        }
                        // Participants keep the server's order. The fullCount value is copied as
                        // sent for each entry.
                        data.postValue(Resource.success(FormParticipantModel(null, participantResultList)))
                    } else {
                        data.postValue(Resource.success(FormParticipantModel(null, null)))
                    }
                } else {
                    data.postValue(Resource.success(FormParticipantModel(null, null)))
                }
            } catch (httpException: HttpException) {
                data.postValue(Resource.error(FormParticipantModel(AppUtils.parseHttpError(httpException), null)))
            } catch (e: Exception) {
                val error = ApiError("", e.message.toString(), "-1", "")
                data.postValue(Resource.error(FormParticipantModel(error, null)))
            }
        }
        return data
    }

    /**
     * Fetches the available rating scales and builds two parallel lists from each entry. One is a
     * flat RatingScaleResultModel with all ten labels and emoji strings; the other is a
     * RatingScaleResultCopyModel holding the same data as an ordered list of ten points. No
     * loading state is posted, so the LiveData has no value until the result or error arrives.
     */
    fun getRatingScale(): MutableLiveData<Resource<RatingScaleModel>> {
        val data = MutableLiveData<Resource<RatingScaleModel>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = repository.getHolidayYear()
                val ratingScaleModel = jsonObject as RatingScaleResponseParser
                // This response exposes its list as results rather than result; the null and empty
                // handling below is the same as in the other methods.
                val ratingScaleResults = ratingScaleModel.results
                if (ratingScaleResults != null) {
                    if (ratingScaleResults.isNotEmpty()) {
                        val ratingScaleResultModelList = ArrayList<RatingScaleResultModel>()
                        val ratingScaleList = ArrayList<RatingScaleResultCopyModel>()
                        for (i in ratingScaleResults.indices) {
                            val ratingScaleResultData = ratingScaleResults[i]
                            val ratingScalePointsList = ArrayList<RatingScaleEmojiModel>()
                            // Each emoji is built as an HTML hex character reference from the raw
                            // code. A code of "41" becomes "&#x41;". All ten points are always
                            // built, whatever ratingScaleTypeId says.
                            ratingScalePointsList.add(RatingScaleEmojiModel("1 point", ratingScaleResultData.scaleOne, "&#x"+ratingScaleResultData.oneUnicode+";"))
                            ratingScalePointsList.add(RatingScaleEmojiModel("2 points", ratingScaleResultData.scaleTwo, "&#x"+ratingScaleResultData.twoUnicode+";"))
                            ratingScalePointsList.add(RatingScaleEmojiModel("3 points", ratingScaleResultData.scaleThree, "&#x"+ratingScaleResultData.threeUnicode+";"))
                            ratingScalePointsList.add(RatingScaleEmojiModel("4 points", ratingScaleResultData.scaleFour, "&#x"+ratingScaleResultData.fourUnicode+";"))
                            ratingScalePointsList.add(RatingScaleEmojiModel("5 points", ratingScaleResultData.scaleFive, "&#x"+ratingScaleResultData.fiveUnicode+";"))
                            ratingScalePointsList.add(RatingScaleEmojiModel("6 points", ratingScaleResultData.scaleSix, "&#x"+ratingScaleResultData.sixUnicode+";"))
                            ratingScalePointsList.add(RatingScaleEmojiModel("7 points", ratingScaleResultData.scaleSeven, "&#x"+ratingScaleResultData.sevenUnicode+";"))
                            ratingScalePointsList.add(RatingScaleEmojiModel("8 points", ratingScaleResultData.scaleEight, "&#x"+ratingScaleResultData.eightUnicode+";"))
                            ratingScalePointsList.add(RatingScaleEmojiModel("9 points", ratingScaleResultData.scaleNine, "&#x"+ratingScaleResultData.nineUnicode+";"))
                            ratingScalePointsList.add(RatingScaleEmojiModel("10 points", ratingScaleResultData.scaleTen, "&#x"+ratingScaleResultData.tenUnicode+";"))
                            // The flat model repeats the same "&#x" + code + ";" strings as the
                            // point list, so both forms carry identical emoji text for each scale.
                            ratingScaleResultModelList.add(
                                RatingScaleResultModel(
                                    ratingScaleResultData.ratingScaleId,
                                    ratingScaleResultData.ratingScaleTypeId,
                                    ratingScaleResultData.scaleOne, "&#x"+ratingScaleResultData.oneUnicode+";",
                                    ratingScaleResultData.scaleTwo, "&#x"+ratingScaleResultData.twoUnicode+";",
                                    ratingScaleResultData.scaleThree, "&#x"+ratingScaleResultData.threeUnicode+";",
                                    ratingScaleResultData.scaleFour, "&#x"+ratingScaleResultData.fourUnicode+";",
                                    ratingScaleResultData.scaleFive, "&#x"+ratingScaleResultData.fiveUnicode+";",
                                    ratingScaleResultData.scaleSix, "&#x"+ratingScaleResultData.sixUnicode+";",
                                    ratingScaleResultData.scaleSeven, "&#x"+ratingScaleResultData.sevenUnicode+";",
                                    ratingScaleResultData.scaleEight, "&#x"+ratingScaleResultData.eightUnicode+";",
                                    ratingScaleResultData.scaleNine, "&#x"+ratingScaleResultData.nineUnicode+";",
                                    ratingScaleResultData.scaleTen, "&#x"+ratingScaleResultData.tenUnicode+";",
                                    ratingScaleResultData.isDefault
                                )
                            )
                            // The copy model keeps the scale id, type id and default flag, and
                            // replaces the twenty separate fields with the ten-point list built
                            // above.
                            ratingScaleList.add(RatingScaleResultCopyModel(ratingScaleResultData.ratingScaleId, ratingScaleResultData.ratingScaleTypeId, ratingScaleResultData.isDefault, ratingScalePointsList))
                        }
                        // Both lists are posted together in one RatingScaleModel. On an empty or
                        // null result, both are null.
                        data.postValue(Resource.success(RatingScaleModel(null, ratingScaleResultModelList, ratingScaleList)))
                    } else {
                        data.postValue(Resource.success(RatingScaleModel(null, null, null)))
                    }
                } else {
                    data.postValue(Resource.success(RatingScaleModel(null, null, null)))
                }
            } catch (httpException: HttpException) {
                data.postValue(Resource.error(RatingScaleModel(AppUtils.parseHttpError(httpException), null, null)))
            } catch (e: Exception) {
                val error = ApiError("", e.message.toString(), "-1", "")
                data.postValue(Resource.error(RatingScaleModel(error, null, null)))
            }
        }
        return data
    }

    /**
     * Fetches the form status options as value and name pairs, each with its flag starting as
     * false. No loading state is posted first.
     */
    fun getReviewFromStatus(): MutableLiveData<Resource<ReviewStatusModel>> {
        val data = MutableLiveData<Resource<ReviewStatusModel>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = repository.getLeaveTypes()
                val reviewStatusModel = jsonObject as ReviewStatusResponse
                val formStatusList = reviewStatusModel.result
                if (formStatusList != null) {
                    if (formStatusList.isNotEmpty()) {
                        val formStatusResultList = ArrayList<ReviewStatusModelData>()
                        for (i in formStatusList.indices) {
                            val formStatusParser = formStatusList[i]
                            formStatusResultList.add(
                                ReviewStatusModelData(formStatusParser.displayValue, formStatusParser.displayName, false)
                            )
                        }
                        // The options keep the server's order; only the display value and display
                        // name are kept.
                        data.postValue(Resource.success(ReviewStatusModel(null, formStatusResultList)))
                    } else {
                        data.postValue(Resource.success(ReviewStatusModel(null, null)))
                    }
                } else {
                    data.postValue(Resource.success(ReviewStatusModel(null, null)))
                }
            } catch (httpException: HttpException) {
                data.postValue(Resource.error(ReviewStatusModel(AppUtils.parseHttpError(httpException), null)))
            } catch (e: Exception) {
                val error = ApiError("", e.message.toString(), "-1", "")
                data.postValue(Resource.error(ReviewStatusModel(error, null)))
            }
        }
        return data
    }

    /**
     * Fetches performance cycle durations and copies each one, with its dates, year, type and
     * display name, into a PerformCycleData whose final flag starts as false.
     */
    fun getSubPerformCycle(): MutableLiveData<Resource<PerformCycleModel>> {
        val data = MutableLiveData<Resource<PerformCycleModel>>()
        data.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = repository.getApprovalList()
                val performCycleModel = jsonObject as PerformCycleResponseParser
                val performCycleParser = performCycleModel.result
                if (performCycleParser != null) {
                    if (performCycleParser.isNotEmpty()) {
                        val performCycleList = ArrayList<PerformCycleData>()
                        for (i in performCycleParser.indices) {
                            val performCycleResponse = performCycleParser[i]
                            performCycleList.add(
                                PerformCycleData(
                                    performCycleResponse.performCycleDurationID,
                                    performCycleResponse.performCycleID,
                                    performCycleResponse.cycleStartDate,
                                    performCycleResponse.cycleEndDate,
                                    performCycleResponse.year,
                                    performCycleResponse.performCycleTypeID,
                                    performCycleResponse.displayName,
                                    performCycleResponse.cycleID,
                                    false
                                )
                            )
                        }
                        // Cycles keep the server's order; no sorting or filtering by year or date
                        // is done here.
                        data.postValue(Resource.success(PerformCycleModel(null, performCycleList)))
                    } else {
                        data.postValue(Resource.success(PerformCycleModel(null, null)))
                    }
                } else {
                    data.postValue(Resource.success(PerformCycleModel(null, null)))
                }
            } catch (httpException: HttpException) {
                data.postValue(Resource.error(PerformCycleModel(AppUtils.parseHttpError(httpException), null)))
            } catch (e: Exception) {
                val error = ApiError("", e.message.toString(), "-1", "")
                data.postValue(Resource.error(PerformCycleModel(error, null)))
            }
        }
        return data
    }

    /**
     * Loads all comments for a form section. The author of each anonymous comment is replaced by a
     * generated name, with no image.
     */
    fun seeAllComment(formId: Int, sectionId: Int): MutableLiveData<Resource<AllCommentModel>> {
        val data = MutableLiveData<Resource<AllCommentModel>>()
        data.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = repository.getLeaveDetails(formId, sectionId)
                val allCommentModel = jsonObject as CommentResponse
                val allCommentParser = allCommentModel.result
                if (allCommentParser != null) {
                    if (allCommentParser.isNotEmpty()) {
                        val allCommentResultList = ArrayList<AllCommentResultModel>()
                        val adjectiveAnimalNamesArray = AppUtils.getAdjectiveAnimalNames()
                        // count goes up only for anonymous comments. The first anonymous comment
                        // takes the first generated name, the second takes the second, and named
                        // comments do not use up any names.
                        var count = 0
                        for (i in allCommentParser.indices) {
                            val allComment = allCommentParser[i]
                            val employeeName: String
                            val image: String
                            // Anonymous feedback gets a generated name instead of the author's
                            if (allComment.isFeedbackAnonymous) {
                                // Once the names run out, a random one is picked, which can repeat
                                // an earlier name. An empty names list makes random throw
                                // NoSuchElementException, and the load is then posted as an error.
                                // Names are assigned by position, so the same author gets a
                                // different name for each anonymous comment and on each call.
                                employeeName = if (count < adjectiveAnimalNamesArray.size) adjectiveAnimalNamesArray[count] else adjectiveAnimalNamesArray.random()
                                count ++
                                image = ""
                            } else {
                                employeeName = allComment.fullName
                                // A missing image path becomes an empty string; the full name is
                                // used as sent.
                                image = allComment.imagePath ?: ""
                            }
                            // A missing option id is stored as -1. The anonymous flag is kept, so
                            // the UI can tell a generated name from a real one.
                            allCommentResultList.add(
                                AllCommentResultModel(
                                    allComment.reviewFeedbackId, allComment.participantEmployeeId,
                                    employeeName, image, allComment.feedback,
                                    allComment.questionInputOptionId ?: -1,
                                    allComment.isFeedbackAnonymous
                                )
                            )
                        }
                        data.postValue(Resource.success(AllCommentModel(null, allCommentResultList)))
                    } else {
                        data.postValue(Resource.success(AllCommentModel(null, null)))
                    }
                } else {
                    data.postValue(Resource.success(AllCommentModel(null, null)))
                }
            } catch (httpException: HttpException) {
                data.postValue(Resource.error(AllCommentModel(AppUtils.parseHttpError(httpException), null)))
            } catch (e: Exception) {
                val error = ApiError("", e.message.toString(), "-1", "")
                data.postValue(Resource.error(AllCommentModel(error, null)))
            }
        }
        return data
    }

    /**
     * Loads the votes of a form section and applies the same anonymous naming as seeAllComment,
     * with its own count starting at 0. The option name of each vote is looked up in the option
     * list the caller passes in.
     */
    fun seeAllVotes(formId: Int, sectionId: Int, questionInputOptionModel: ArrayList<QuestionInputOptionModel>?): MutableLiveData<Resource<AllVoteModel>> {
        val data = MutableLiveData<Resource<AllVoteModel>>()
        data.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = repository.getLeaveSummary(formId, sectionId)
                val allCommentModel = jsonObject as VoteResponse
                val allCommentParser = allCommentModel.result
                if (allCommentParser != null) {
                    if (allCommentParser.isNotEmpty()) {
                        val votesResultModelList = ArrayList<AllVoteResultModel>()
                        val adjectiveAnimalNamesArray = AppUtils.getAdjectiveAnimalNames()
                        var count = 0
                        for (i in allCommentParser.indices) {
                            val voteParser = allCommentParser[i]
                            var optionName = ""
                            val employeeName: String
                            val image: String
                            if (voteParser.isFeedbackAnonymous) {
                                employeeName = if (count < adjectiveAnimalNamesArray.size) adjectiveAnimalNamesArray[count] else adjectiveAnimalNamesArray.random()
                                count ++
                                image = ""
                            } else {
                                employeeName = voteParser.fullName
                                image = voteParser.imagePath ?: ""
                            }
                            if (questionInputOptionModel != null) {
                                // The first option whose id matches the vote's option id supplies
                                // the name. If nothing matches, or the caller passes null, the
                                // name stays empty.
                                val model = questionInputOptionModel.firstOrNull { it.questionInputOptionID == voteParser.questionInputOptionId }
                                optionName = model?.optionname ?: ""
                            }
                            // A missing rating, rating scale type or option id is stored as -1.
                            // The final text field always starts empty.
                            votesResultModelList.add(
                                AllVoteResultModel(
                                    voteParser.reviewFeedbackId, voteParser.participantEmployeeId,
                                    employeeName, image,
                                    voteParser.rating ?: -1, voteParser.ratingScaleTypeId ?: -1,
                                    voteParser.questionInputOptionId ?: -1,
                                    optionName, voteParser.isFeedbackAnonymous, ""
                                )
                            )
                        }
                        data.postValue(Resource.success(AllVoteModel(null, votesResultModelList)))
                    } else {
                        data.postValue(Resource.success(AllVoteModel(null, null)))
                    }
                } else {
                    data.postValue(Resource.success(AllVoteModel(null, null)))
                }
            } catch (httpException: HttpException) {
                data.postValue(Resource.error(AllVoteModel(AppUtils.parseHttpError(httpException), null)))
            } catch (e: Exception) {
                val error = ApiError("", e.message.toString(), "-1", "")
                data.postValue(Resource.error(AllVoteModel(error, null)))
            }
        }
        return data
    }

    /**
     * Submits the feedback form and posts the repository's ResponseModel without any cast or
     * mapping. Whatever that model holds is posted inside a success Resource; only thrown
     * exceptions produce an error Resource.
     */
    fun submitFeedbackForm(requestData: SubmitFeedbackFormRequest): MutableLiveData<Resource<ResponseModel>> {
        val data = MutableLiveData<Resource<ResponseModel>>()
        data.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = repository.submitLeave(requestData)
                data.postValue(Resource.success(jsonObject))
            } catch (httpException: HttpException) {
                // On failure, a new ResponseModel carrying the parsed error and a null payload is
                // posted, matching the error shape of the other methods.
                data.postValue(Resource.error(ResponseModel(AppUtils.parseHttpError(httpException), null)))
            } catch (e: Exception) {
                val error = ApiError("", e.message.toString(), "-1", "")
                data.postValue(Resource.error(ResponseModel(error, null)))
            }
        }
        return data
    }
}

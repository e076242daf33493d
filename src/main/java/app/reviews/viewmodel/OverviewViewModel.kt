/*
 * Loads one review form's section chart and turns each server row into a chart row.
 * getSectionChart returns a new LiveData on every call and posts a loading state to it first. It
 * then fetches the rows on an IO coroutine that ends with the view model's scope and posts the
 * outcome to that same LiveData.
 */
package app.reviews.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.holiday.data.SummaryRepository
import app.question.SectionChartModel
import app.question.SectionChartResultModel
import app.text.AppUtils
import app.text.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payroll2.ApiError
import retrofit2.HttpException

/**
 * Loads the section chart of a review form for OverviewDetailsActivity, in the manner of
 * EmployeeReviewViewModel: a loading state, then one success or error from an IO coroutine.
 */
class OverviewViewModel : ViewModel() {

    private val repository = SummaryRepository()

    /**
     * Each row's point is its own rating (x) against the section's average rating (y).
     */
    fun getSectionChart(empReviewFormId: Int, reviewFormId: Int): MutableLiveData<Resource<SectionChartModel>> {
        val data = MutableLiveData<Resource<SectionChartModel>>()
        // postValue is used because later values come from a background thread. If two values are
        // posted before the main thread runs, observers get only the later one.
        data.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getSummary(empReviewFormId, reviewFormId).result
                // A null or empty result is still a success, carrying no error and null rows.
                if (!result.isNullOrEmpty()) {
                    val rows = ArrayList<SectionChartResultModel>()
                    for (row in result) {
                        // rating is passed twice, once unchanged and once converted to Float.
                        rows.add(
                            SectionChartResultModel(
                                row.reviewSectionID, row.sectionName, row.participantEmployeeID,
                                row.participantTypeID, row.fullName, row.imagePath, row.rating,
                                row.rating.toFloat(), row.averageRating, row.isAverage
                            )
                        )
                    }
                    data.postValue(Resource.success(SectionChartModel(null, rows)))
                } else {
                    data.postValue(Resource.success(SectionChartModel(null, null)))
                }
            } catch (httpException: HttpException) {
                // HttpException is caught before the general Exception, so a server error response
                // is parsed into its ApiError rather than reduced to a message.
                data.postValue(Resource.error(SectionChartModel(AppUtils.parseHttpError(httpException), null)))
            } catch (e: Exception) {
                // Any other failure becomes an ApiError with the exception message and code -1. A
                // null message becomes the text "null" through toString.
                val error = ApiError("", e.message.toString(), "-1", "")
                data.postValue(Resource.error(SectionChartModel(error, null)))
            }
        }
        return data
    }
}

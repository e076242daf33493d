/*
 * Fetches app version data in the background and publishes it as a Resource wrapping
 * VersionUiState through one LiveData. Each getAllAppVersion call launches a new fetch on the IO
 * dispatcher and returns the shared LiveData at once, so observers get results whenever a fetch
 * completes. Only the first returned version is used, and its first changelog map becomes an
 * ordered list of change texts before success is posted. HTTP and other failures are posted as
 * errors carrying an ApiError.
 */
package app.version

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import version.model.VersionModel
import app.model.VersionUiState
import app.appversion.repository.AppVersionRepository
import app.text.AppUtils
import app.text.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payroll2.ApiError
import retrofit2.HttpException

class AppVersionViewModel : ViewModel() {

    private val repository = AppVersionRepository()
    /**
     * Shared across calls, so every fetch posts into the same LiveData that earlier callers
     * observe.
     */
    private var result = MutableLiveData<Resource<VersionUiState>>()

    fun getAllAppVersion(): MutableLiveData<Resource<VersionUiState>> {
        // postValue is used below because this coroutine runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = repository.fetchSummary()

                // When result is null, nothing is posted and observers get no update.
                response.result?.let {
                    if (it.isNotEmpty()) {
                        val appVersion = it[0]
                        val changeLogs = appVersion.changelog
                        val changeLogIndexes = ArrayList<Int>()
                        val changes = ArrayList<String>()
                        // Expects at least one changelog entry that is a string-to-string map;
                        // otherwise the resulting exception lands in the generic catch below.
                        val changeLog = changeLogs[0] as java.util.HashMap<String, String>
                        for (x in changeLog.keys) {
                            // Keys must be numeric; a key such as "a" throws
                            // NumberFormatException, which is also reported through the generic
                            // catch.
                            changeLogIndexes.add(x.toInt())
                        }
                        // Changelog entries are keyed by their number; read them in numeric order
                        val sortedIndexes = changeLogIndexes.sorted()
                        // For keys "10", "2" and "1" this yields 1, 2, 10, whereas string order
                        // would give 1, 10, 2.
                        for (change in sortedIndexes) {
                            changes.add(changeLog[change.toString()].toString())
                        }
                        result.postValue(
                            Resource.success(
                                VersionUiState(
                                    error = null,
                                    versionModel = VersionModel(
                                        appVersion.appVersionId,
                                        appVersion.appTypeId,
                                        appVersion.version,
                                        appVersion.isRelease,
                                        appVersion.releaseDate,
                                        appVersion.isForceUpdate,
                                        changes
                                    )
                                )
                            )
                        )
                    } else {
                        result.postValue(
                            Resource.success(
                                VersionUiState(
                                    error = null,
                                    versionModel = null
                                )
                            )
                        )
                    }
                }
            } catch (e: HttpException) {
                result.postValue(
                    Resource.error(
                        VersionUiState(
                            error = AppUtils.parseHttpError(e),
                            versionModel = null
                        )
                    )
                )
            } catch (e: Exception) {
                // Non-HTTP failures, including the parse and cast errors above, are reported with
                // the exception message; a null message becomes the text "null".
                val apiError = ApiError("", e.message.toString(), "-1", "")
                result.postValue(
                    Resource.error(
                        VersionUiState(
                            error = apiError,
                            versionModel = null
                        )
                    )
                )
            }
        }
        return result
    }
}

/*
 * Fetches leave init data on the IO dispatcher, copies three fields of the first result into the
 * shared FlagState object, and reports loading, success or error through leaveInitState. FlagState
 * is written before success is posted, so observers can read it once success arrives.
 */
package leave.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hrms.remote.RemoteDataSource
import app.text.AppUtils
import app.text.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import session.FlagState

class LeaveViewModel : ViewModel() {
    val repository = RemoteDataSource()
    val leaveInitState = MutableLiveData<Resource<String>>()

    /**
     * Fetches the leave init details using Retrofit and Coroutines
     */
    fun getLeaveInit() {
        leaveInitState.postValue(Resource.loading(null))
        // The work runs off the main thread, so every update uses postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.load()
                val result = response.result
                if (result != null) {
                    if (result.isNotEmpty()) {
                        // Only the first entry is used, and any further results are ignored.
                        val info = result[0]

                        FlagState.label = info.doj
                        FlagState.active = info.isTransitionDone
                        FlagState.enabled = info.isLeavePolicyAssigned

                        leaveInitState.postValue(Resource.success("Done"))
                    } else {
                        leaveInitState.postValue(Resource.error("No mobile init details"))
                    }
                } else {
                    leaveInitState.postValue(Resource.error("Something went wrong"))
                }
            } catch (httpEx: HttpException) {
                leaveInitState.postValue(Resource.error(AppUtils.parseApiError(httpEx).message))
            } catch (ex: Exception) {
                // A null exception message becomes the text "null".
                leaveInitState.postValue(Resource.error(ex.message.toString()))
            }
        }
    }
}

/*
 * Fetches a policy document string for an AttendancePolicyRequest and publishes the outcome
 * through documentResult as a Resource that moves from loading to success or error. The request
 * runs in viewModelScope on the IO dispatcher, so it is cancelled when the ViewModel is cleared.
 */
package belritor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attendance2.AttendanceRepository
import app.text.AppUtils
import app.text.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import policy.AttendancePolicyRequest
import retrofit2.HttpException

class BelriTorViewModel : ViewModel() {


    val repository = AttendanceRepository()
    val documentResult = MutableLiveData<Resource<String>>()

    fun getHRMSPolicyDocument(requestJson: AttendancePolicyRequest) {

        // postValue is used here and inside the coroutine because the work runs off the main
        // thread, where setValue is not allowed.
        documentResult.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = repository.fetchIxnoDorData(requestJson)
             val result=   response.result

                // A null result and an empty result get different error messages; any non-empty
                // string counts as success.
                if(result!=null){
                    if(result.isNotEmpty()){
                        documentResult.postValue(Resource.success(result))
                    }else{
                        documentResult.postValue(Resource.error("No url found"))
                    }
                }else{
                    documentResult.postValue(Resource.error("Something went wrong"))
                }

            } catch (e: HttpException) {
                // HTTP errors are turned into a message by AppUtils.parseApiError; any other
                // exception uses its own message.
                documentResult.postValue(
                    Resource.error(AppUtils.parseApiError(e).message))
            } catch (e: Exception) {
                documentResult.postValue(Resource.error(e.message.toString()))
            }
        }


    }

}

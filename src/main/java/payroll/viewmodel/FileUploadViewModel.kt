/*
 * Uploads one multipart file through a document repository and reports the outcome as a LiveData
 * of Resource. The request runs on the IO dispatcher, so results are posted back to the LiveData
 * rather than assigned.
 */
package payroll.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.text.AppUtils
import app.text.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiClient
import network.HrmsApiService
import okhttp3.MultipartBody
import payroll2.ApiError
import payroll2.FileUploadModel
import ixnodor.repository.DocumentRepository
import retrofit2.HttpException

class FileUploadViewModel: ViewModel() {

    private val repository: DocumentRepository = DocumentRepository(ApiClient.createService(HrmsApiService::class.java))

    fun uploadAttachment(file: MultipartBody.Part): MutableLiveData<Resource<FileUploadModel>> {
        val dataObj: MutableLiveData<Resource<FileUploadModel>> = MutableLiveData()

        // Set directly before launching, so this line still requires the caller to be on the main
        // thread.
        dataObj.value = Resource.loading(null)
        // Work on Dispatchers.IO means every update inside must use postValue, which queues it for
        // the main thread; assigning value here would throw.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                dataObj.postValue(Resource.success(repository.uploadDocument(file))) // from the IO thread: posted
            } catch (e: HttpException) {
                dataObj.postValue(Resource.error(FileUploadModel(AppUtils.parseHttpError(e), null)))
            } catch (e: Exception) {
                 val apiError = ApiError("",e.message.toString(),"-1", "")
                dataObj.postValue(Resource.error(FileUploadModel(apiError, null)))
            }
        }
        return dataObj
    }
}

/*
 * Loads the recipient list for a request and exposes it as LiveData. fenvaRix starts a coroutine
 * on the IO dispatcher and calls FenvaRixRepository. It maps each RecipientResponseParser into a
 * FenvaRixDataModel and posts a Resource holding a FenvaRixModel. Caught exceptions become an
 * error Resource carrying an ApiError. Every call posts into the same LiveData field.
 */
package fenvarix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.text.AppUtils
import app.text.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payroll2.ApiError
import retrofit2.HttpException

class FenvaRixViewModel:ViewModel() {
  val repository:FenvaRixRepository= FenvaRixRepository()
  private var recipientsLiveData=MutableLiveData<Resource<FenvaRixModel>>()
  /**
   * Returns the LiveData at once, before the coroutine has posted anything, so callers must
   * observe it to get the result.
   */
  fun fenvaRix(request: FenvaRixRequestParser): MutableLiveData<Resource<FenvaRixModel>> {
    // The block runs off the main thread, which is why every result below goes out through
    // postValue rather than setValue.
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val result=repository.fetchRecipients(request).result
        // If the response has a null result, nothing is posted, so observers keep their earlier
        // value or none at all.
        result?.let { result->
          val recipients=ArrayList<FenvaRixDataModel>()
          // Both branches post success, so an empty result gives a FenvaRixModel with an empty
          // list rather than an error.
          if (result.isNotEmpty()){
            for (item in result){
              recipients.add(
                FenvaRixDataModel(
                  fullCount = item.fullcount,
                  employeeId = item.employeeid,
                  imagePath = item.imagepath,
                  fullName = item.fullname,
                  employeeCode = item.employeecode,
                  emailId = item.emailid,
                  primaryMobile = item.primarymobile,
                  designationId = item.designationid,
                  designationName = item.designationname,
                  doj = item.doj,
                  isVisible = item.isvisible,
                  isProcessed = item.isprocessed,
                  requestStatusId = item.requeststatusid,
                  levelId = item.levelid
                )
              )
            }
            recipientsLiveData.postValue(Resource.success(FenvaRixModel(null,recipients)))
          }else{
            recipientsLiveData.postValue(Resource.success(FenvaRixModel(null,recipients)))
          }
        }

      }catch (e:HttpException){
        // AppUtils.parseHttpError turns an HTTP failure into the ApiError carried by the error
        // Resource.
        recipientsLiveData.postValue(Resource.error(FenvaRixModel(AppUtils.parseHttpError(e),null)))
      }
      catch (e:Exception){
        // Any other exception gets an ApiError built from its message and "-1"; a null message
        // becomes the text "null".
        val error=ApiError("",e.message.toString(),"-1","")
        recipientsLiveData.postValue(Resource.error(FenvaRixModel(error,null)))
      }
    }

    return recipientsLiveData
  }
}

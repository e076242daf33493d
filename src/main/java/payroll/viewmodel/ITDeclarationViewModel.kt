/*
 * Exposes IT declaration and city-lookup requests to the UI, each running a repository call in
 * viewModelScope and reporting the outcome wrapped in Resource. Cities go to one shared LiveData
 * read through getResultLiveData, so getCities must be called for that observer to receive
 * anything; every other request creates and returns its own LiveData, which the caller has to
 * observe. Failures do not propagate out of these methods: an HttpException becomes an ApiError,
 * either through AppUtils.parseHttpError or by reading the error body directly, and any other
 * exception becomes an ApiError with code "-1" and the exception message. Coroutines started in
 * viewModelScope are cancelled when the ViewModel is cleared.
 */
package payroll.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import payroll2.CityModel as CityItem
import app.text.AppUtils
import app.text.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient
import network.HrmsApiService
import payroll2.ApiError
import payroll2.CityModel
import payroll2.CityResponse
import payroll2.DeclarationInit
import payroll2.EmployeeITDeclaration
import payroll2.ITDecSubViewLogsModel
import payroll2.ResponseModel
import ixnodor.repository.ITDeclarationRepository
import retrofit2.HttpException
import com.google.gson.JsonObject

class ITDeclarationViewModel : ViewModel() {
    /**
     * Built once per ViewModel instance; every request below goes through this repository.
     */
    private val repository = ITDeclarationRepository(ApiClient.createService(HrmsApiService::class.java))

    /**
     * Shared across calls to getCities, so the latest call's outcome replaces the previous one;
     * observers read it through getResultLiveData as a read-only LiveData.
     */
    private val citiesResult = MutableLiveData<Resource<CityResponse>>()

    /**
     * Copies each incoming item's displayValue and displayName into a new CityModel on
     * Dispatchers.Default, keeping input order; an empty list gives an empty list.
     */
    private suspend fun mapCities(list: List<CityItem>) =
        withContext(Dispatchers.Default) {
            val models = mutableListOf<CityModel>()
            for (obj in list) {
                models.add(CityModel(obj.displayValue, obj.displayName))
            }
            models
        }

    fun getResultLiveData(): LiveData<Resource<CityResponse>> {
        return citiesResult
    }

    /**
     * Runs on viewModelScope's main dispatcher, which is why value is set directly rather than
     * posted; no loading state is emitted before the result.
     */
    fun getCities() {
        viewModelScope.launch {
            try {
                val response = repository.fetchCities()
                val cities = response.result
                // A null or empty result is reported as an error with message "No City Found" and
                // code "-1" rather than as an empty success.
                if (cities.isNullOrEmpty()) {
                    citiesResult.value =
                        Resource.error(CityResponse(ApiError("", "No City Found", "-1", ""), null))
                } else {
                    val models = mapCities(cities)
                    citiesResult.value = Resource.success(CityResponse(null, models))
                }
            } catch (e: HttpException) {
                citiesResult.value = Resource.error(
                    CityResponse(
                        AppUtils.parseHttpError(e),
                        null
                    )
                )
            } catch (e: Exception) {
                citiesResult.value =
                    Resource.error(CityResponse(ApiError("", e.message.toString(), "-1", ""), null))
            }
        }
    }

    /**
     * Posts loading immediately, then success or error from the IO thread; error payloads carry an
     * empty list so observers never receive a null list on failure.
     */
    fun getDeclAndSubLogs(itID: Int, hrID: Int): MutableLiveData<Resource<ITDecSubViewLogsModel>> {
        val loginData = MutableLiveData<Resource<ITDecSubViewLogsModel>>()
        loginData.postValue(Resource.loading(null))
        // postValue is needed because this block runs on Dispatchers.IO, off the main thread; if
        // two posts land before the main thread dispatches, only the later one is delivered.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val declAndSubLogs = repository.fetchDeclarationLogWithCycle(itID, hrID)
                loginData.postValue(Resource.success(declAndSubLogs))
            } catch (e: HttpException) {
                loginData.postValue(
                    Resource.error(
                        ITDecSubViewLogsModel(
                            AppUtils.parseHttpError(e),
                            ArrayList()
                        )
                    )
                )
            } catch (e: Exception) {
                loginData.postValue(
                    Resource.error(
                        ITDecSubViewLogsModel(
                            ApiError(
                                "",
                                e.message.toString(),
                                "-1",
                                ""
                            ), ArrayList()
                        )
                    )
                )
            }
        }
        return loginData
    }

    /**
     * Unlike getDeclAndSubLogs, no loading value is posted, so the returned LiveData holds nothing
     * until the request finishes.
     */
    fun getDeclarationInit(jsonObject: JsonObject): MutableLiveData<Resource<DeclarationInit>> {
        val loginData = MutableLiveData<Resource<DeclarationInit>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val declarationInit = repository.fetchDeclarationInit(jsonObject)
                loginData.postValue(Resource.success(declarationInit))
            } catch (e: HttpException) {
                // If the response or its error body is null, the !! throws and the inner catch
                // reports that exception's message instead; the same happens when the body is not
                // JSON or lacks any of the name, message, number or dbError keys.
                try {
                // The server's error body carries the details under "error"
                val response = e.response()!!
                val errorMessage = response.errorBody()!!.string()
                // For a body {"error":{"name":"E","message":"Bad","number":"42","dbError":""}} the
                // ApiError gets "E", "Bad", "42" and "" in that order.
                val error = org.json.JSONObject(errorMessage).getJSONObject("error")
                val apiError = ApiError(
                    error.getString("name"),
                    error.getString("message"),
                    error.getString("number"),
                    error.getString("dbError")
                )
                loginData.postValue(Resource.error(DeclarationInit(apiError, null)))
                } catch (ex: Exception) {
                    loginData.postValue(Resource.error(DeclarationInit(ApiError("", ex.message.toString(), "-1", ""), null)))
                }
            } catch (e: Exception) {
                loginData.postValue(
                    Resource.error(
                        DeclarationInit(
                            ApiError(
                                "",
                                e.message.toString(),
                                "-1",
                                ""
                            ), null
                        )
                    )
                )
            }
        }
        return loginData
    }






    /**
     * Same flow as getDeclarationInit: no loading value, error body parsed by hand, and any
     * parsing failure reported with code "-1".
     */
    fun getEmployeeItDeclaration(jsonObject: JsonObject): MutableLiveData<Resource<EmployeeITDeclaration>> {
        val loginData = MutableLiveData<Resource<EmployeeITDeclaration>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val employeeItDeclaration = repository.fetchEmployeeItDeclaration(jsonObject)
                loginData.postValue(Resource.success(employeeItDeclaration))
            } catch (e: HttpException) {
                try {
                // The server's error body carries the details under "error"
                val response = e.response()!!
                val errorMessage = response.errorBody()!!.string()
                val error = org.json.JSONObject(errorMessage).getJSONObject("error")
                val apiError = ApiError(
                    error.getString("name"),
                    error.getString("message"),
                    error.getString("number"),
                    error.getString("dbError")
                )
                loginData.postValue(Resource.error(EmployeeITDeclaration(apiError, null)))
                } catch (ex: Exception) {
                    loginData.postValue(Resource.error(EmployeeITDeclaration(ApiError("", ex.message.toString(), "-1", ""), null)))
                }
            } catch (e: Exception) {
                loginData.postValue(
                    Resource.error(
                        EmployeeITDeclaration(
                            ApiError(
                                "",
                                e.message.toString(),
                                "-1",
                                ""
                            ), null
                        )
                    )
                )
            }
        }
        return loginData
    }

    /**
     * isSave picks the endpoint: true calls saveDeclarationSubmission, false calls
     * createEmployeeItDeclaration; both results are posted the same way.
     */
    fun submitItDeclaration(jsonObject: JsonObject, isSave:Boolean): MutableLiveData<Resource<ResponseModel>> {
        val loginData = MutableLiveData<Resource<ResponseModel>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val submitItDeclaration =
                    if (isSave) repository.saveDeclarationSubmission(jsonObject) else repository.createEmployeeItDeclaration(
                        jsonObject
                    )
                loginData.postValue(Resource.success(submitItDeclaration))
            } catch (e: HttpException) {
                // HTTP failures here go through AppUtils.parseHttpError rather than the manual
                // error-body parsing used by the two preceding methods.
                loginData.postValue(
                    Resource.error(
                        ResponseModel(
                            AppUtils.parseHttpError(
                                e
                            ), null
                        )
                    )
                )
            } catch (e: Exception) {
                // Any other failure is wrapped with code "-1"; e.message.toString() yields the
                // text "null" when the exception has no message.
                loginData.postValue(
                    Resource.error(
                        ResponseModel(
                            ApiError(
                                "",
                                e.message.toString(),
                                "-1",
                                ""
                            ), null
                        )
                    )
                )
            }
        }
        // Returned before the coroutine finishes; the caller must observe this instance to see the
        // result.
        return loginData
    }


}

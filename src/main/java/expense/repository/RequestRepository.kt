/*
 * Forwards five fetches to the injected HrmsApiService, each passing AppConfig's JSON content
 * type, FormState.source and the caller's params, and returns whatever model that service method
 * yields. Nothing is cached or transformed, so anything the service throws reaches the caller's
 * coroutine.
 */
package expense.repository

import app.submission.FBPDetailsModel
import app.submission.ITDeclarationRequestModel
import app.submission.PayrollEmpRequestListModel
import app.submission.SubmissionRequestModel
import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.ResponseModel
import com.google.gson.JsonObject
import session.FormState

class RequestRepository(private val apiService: HrmsApiService) {
    /**
     * fetchOptions forwards to submitPayrollAction and returns a ResponseModel, while the other
     * four return request or details models.
     */
    suspend fun fetchOptions(params: JsonObject): ResponseModel {
        return apiService.submitPayrollAction(AppConfig.contentTypeJson, FormState.source, params)
    }

    suspend fun fetchBalance(params: JsonObject): FBPDetailsModel {
        return apiService.getFbpRequestDetails(AppConfig.contentTypeJson, FormState.source, params)
    }

    suspend fun fetchHistory(params: JsonObject): ITDeclarationRequestModel {
        return apiService.getDeclarationRequestDetails(AppConfig.contentTypeJson, FormState.source, params)
    }

    suspend fun fetchSummary(params: JsonObject): PayrollEmpRequestListModel {
        return apiService.fetchEmpRequestList(AppConfig.contentTypeJson, FormState.source, params)
    }

    suspend fun fetchDetails(params: JsonObject): SubmissionRequestModel {
        return apiService.getSubmissionRequestDetails(AppConfig.contentTypeJson, FormState.source, params)
    }
}

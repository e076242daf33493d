package expense.repository

import app.submission.FBPDetailsModel
import app.submission.ITDeclarationRequestModel
import app.submission.PayrollEmpRequestListModel
import app.submission.SubmissionRequestModel
import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.ResponseModel
import s7.RequestParams
import session.FormState

class RequestRepository(private val apiService: HrmsApiService) {
    /**
     * This goes through submitPayrollAction, not a read call. None of these methods catch
     * anything, so request failures reach the caller.
     */
    suspend fun fetchOptions(params: RequestParams): ResponseModel {
        return apiService.submitPayrollAction(AppConfig.contentTypeJson, FormState.source, params)
    }

    suspend fun fetchBalance(params: RequestParams): FBPDetailsModel {
        return apiService.getFbpRequestDetails(AppConfig.contentTypeJson, FormState.source, params)
    }

    suspend fun fetchHistory(params: RequestParams): ITDeclarationRequestModel {
        return apiService.getDeclarationRequestDetails(AppConfig.contentTypeJson, FormState.source, params)
    }

    suspend fun fetchSummary(params: RequestParams): PayrollEmpRequestListModel {
        return apiService.fetchEmpRequestList(AppConfig.contentTypeJson, FormState.source, params)
    }

    suspend fun fetchDetails(params: RequestParams): SubmissionRequestModel {
        return apiService.getSubmissionRequestDetails(AppConfig.contentTypeJson, FormState.source, params)
    }
}

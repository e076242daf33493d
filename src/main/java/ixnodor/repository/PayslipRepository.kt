package ixnodor.repository

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.ExtraDeductionLogDetailsModel
import payroll2.ExtraDeductionResponse
import com.google.gson.JsonObject
import session.FormState

class PayslipRepository(private val apiService: HrmsApiService) {


    /**
     * A pass-through with key and source added. Failures propagate to the caller.
     */
    suspend fun fetchDeductions(
        params: JsonObject
    ): ExtraDeductionResponse = apiService.getDeductionsByEmpId(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )

    /**
     * The deduction id and the employeeName string from FormState are sent as separate arguments;
     * no JsonObject are used.
     */
    suspend fun fetchDeductionLogs(
        id: Int
    ): ExtraDeductionLogDetailsModel = apiService.getDeductionLogs(
        AppConfig.contentTypeJson,
        FormState.source,
        id,
        FormState.employeeName
    )
}

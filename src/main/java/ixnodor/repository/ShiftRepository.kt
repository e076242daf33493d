/*
 * Fetches loans through a JsonObject and loan logs through an id plus FormState.employeeName. Each
 * call goes after the JSON content type and FormState.source and returns HrmsApiService results as
 * they come.
 */
package ixnodor.repository

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.LoanLogsDetailsModel
import payroll2.LoanResponse
import com.google.gson.JsonObject
import session.FormState

class ShiftRepository(private val apiService: HrmsApiService) {


    suspend fun fetchEmployeeLoans(
        params: JsonObject
    ): LoanResponse = apiService.getEmployeeLoans(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )

    /**
     * id and the employeeName string are sent as separate arguments, with no JsonObject.
     */
    suspend fun fetchLoanLogs(
        id: Int
    ): LoanLogsDetailsModel = apiService.getLoanLogs(
        AppConfig.contentTypeJson,
        FormState.source, id, FormState.employeeName
    )
}

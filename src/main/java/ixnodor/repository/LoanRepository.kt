/*
 * Fetches salary advance data through HrmsApiService. fetchAdvanceSalary forwards a JsonObject,
 * and fetchAdvanceLogs builds its request from an id and FormState.employeeName. Both put the JSON
 * content type and FormState.source first and return results unchanged.
 */
package ixnodor.repository

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.SalaryAdvanceDetailsModel
import payroll2.SalaryAdvanceModel
import com.google.gson.JsonObject
import session.FormState

class LoanRepository(private val apiService: HrmsApiService) {


    suspend fun fetchAdvanceSalary(
        params: JsonObject
    ): SalaryAdvanceModel = apiService.getAdvanceSalaryByEmpId(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )

    /**
     * id and FormState's employeeName string are sent as separate arguments, with no
     * JsonObject.
     */
    suspend fun fetchAdvanceLogs(
        id: Int
    ): SalaryAdvanceDetailsModel = apiService.getAdvanceLogs(
        AppConfig.contentTypeJson,
        FormState.source,
        id,FormState.employeeName
    )
}

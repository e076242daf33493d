/*
 * Fetches the payroll configuration and payroll cycle with no caller input. Each call sends only
 * the JSON content type and FormState.source to HrmsApiService.
 */
package ixnodor.repository

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.PayrollConfigModel
import payroll2.ApiResponse
import session.FormState

class ReimbursementRepository(private val apiService: HrmsApiService) {


    suspend fun fetchPayrollConfig(
    ): PayrollConfigModel = apiService.getPayrollConfig(
        AppConfig.contentTypeJson,
        FormState.source
    )

    suspend fun fetchPayrollCycle(
    ): ApiResponse = apiService.getPayrollCycle(
        AppConfig.contentTypeJson,
        FormState.source
    )
}

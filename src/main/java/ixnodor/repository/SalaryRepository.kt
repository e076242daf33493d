/*
 * Reads salary change dates and salary details through HrmsApiService, passing
 * FormState.employeeName as a string after the JSON content type and FormState.source.
 * fetchSalaryDetails also sends the caller's id, placed before the name.
 */
package ixnodor.repository

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.SalaryChangesDateModel
import payroll2.SalaryDetailsResponse
import session.FormState

class SalaryRepository(
    private val apiService: HrmsApiService
) {

    suspend fun fetchSalaryChangesDate(
    ): SalaryChangesDateModel = apiService.getEmployeeSalaryChangesDate(
        AppConfig.contentTypeJson,
        FormState.source,
        FormState.employeeName
    )

    suspend fun fetchSalaryDetails(
        id: Int
    ): SalaryDetailsResponse = apiService.getEmployeeSalaryDetails(
        AppConfig.contentTypeJson,
        FormState.source, id, FormState.employeeName)
}

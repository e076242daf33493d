/*
 * Wraps four HrmsApiService calls covering declaration submission, declaration logs and flexible
 * benefit data, each passing the JSON content type and FormState.source first. Results and
 * failures go back to the caller untouched.
 */
package ixnodor.repository

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.EmployeeFlexibleBenefitModel
import payroll2.FbpViewLogsModel
import payroll2.FlexibleBenefitModel
import payroll2.ResponseModel
import com.google.gson.JsonObject
import session.FormState

class ExpenseRepository(private val apiService: HrmsApiService) {


    suspend fun submit(
        params: JsonObject
    ): ResponseModel =
        apiService.createDeclarationSubmission(AppConfig.contentTypeJson, FormState.source, params)


    /**
     * employeeName is converted with toInt on every call, so a non-numeric value throws
     * NumberFormatException before any request is made.
     */
    suspend fun fetchDeclarationLogByType(
        typeId: Int,
        id: Int
    ): FbpViewLogsModel = apiService.getDeclarationLogByTypeId(
        AppConfig.contentTypeJson,
        FormState.source,
        typeId,
        FormState.employeeName.toInt(),
        id
    )

    suspend fun fetchEmployeeFbp(
        params: JsonObject
    ): EmployeeFlexibleBenefitModel = apiService.getEmployeeFbp(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )

    suspend fun fetchFbpInit(
        params: JsonObject
    ): FlexibleBenefitModel = apiService.getEmployeeFbpInit(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )
}

/*
 * fetchLeaveDetails sends the caller's JsonObject to createEmpSlabSelection, and fetchLeaveSummary
 * sends it to calculateTax. Both place the JSON content type and FormState.source first and return
 * the service's models unchanged.
 */
package ixnodor.repository

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.ChooseTaxRegimeModel
import payroll2.ResponseModel
import com.google.gson.JsonObject
import session.FormState

class LeaveRepository(private val apiService: HrmsApiService) {


    suspend fun fetchLeaveDetails(
        params: JsonObject
    ): ResponseModel = apiService.createEmpSlabSelection(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )

    suspend fun fetchLeaveSummary(
        params: JsonObject
    ): ChooseTaxRegimeModel = apiService.calculateTax(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )
}

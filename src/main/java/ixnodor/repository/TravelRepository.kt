/*
 * Passes the caller's JsonObject to getSalarySlipHtml or getPayslipDetails, each after the JSON
 * content type and FormState.source, and returns the service's model unchanged.
 */
package ixnodor.repository

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.PaySlipDetailsModel
import payroll2.PaySlipViewDownloadDetails
import com.google.gson.JsonObject
import session.FormState

class TravelRepository(private val apiService: HrmsApiService) {


    suspend fun fetchSalarySlipHtml(
        params: JsonObject
    ): PaySlipViewDownloadDetails =
        apiService.getSalarySlipHtml(AppConfig.contentTypeJson, FormState.source, params)

    suspend fun fetchPayslipDetails(
        params: JsonObject
    ): PaySlipDetailsModel = apiService.getPayslipDetails(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )
}

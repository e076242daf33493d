/*
 * Forwards the tax sheet, salary cycle and income tax sync calls straight to HrmsApiService, with
 * the JSON content type from AppConfig and FormState.source as the first two arguments of each.
 * Results and exceptions from the service reach the caller unchanged, on the caller's coroutine
 * context.
 */
package ixnodor.repository

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.ResponseModel
import payroll2.SalaryCycleModel
import payroll2.TaxSheetDetailsModel
import com.google.gson.JsonObject
import session.FormState

class AssetRepository(private val apiService: HrmsApiService) {


    suspend fun fetchTaxSheet(
        params: JsonObject
    ): TaxSheetDetailsModel = apiService.getTaxSheet(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )

    suspend fun fetchSalaryCycle(
        id: Int
    ): SalaryCycleModel = apiService.getSalaryCycle(
        AppConfig.contentTypeJson,
        FormState.source,
        id
    )

    suspend fun syncIncomeTax(
        params: JsonObject
    ): ResponseModel = apiService.syncIncomeTax(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )
}

/*
 * Fetches the employee income tax slab by passing the caller's JsonObject to HrmsApiService, after
 * the JSON content type and FormState.source.
 */
package ixnodor.repository

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.IncomeTaxSlabDetailsModel
import com.google.gson.JsonObject
import session.FormState

class HolidayRepository(private val apiService: HrmsApiService) {


    suspend fun fetchIncomeTaxSlab(
        params: JsonObject
    ): IncomeTaxSlabDetailsModel = apiService.getEmployeeIncomeSlab(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )
}

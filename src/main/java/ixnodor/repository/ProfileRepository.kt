/*
 * createFormTwelveB forwards a JsonObject, and fetchFormTwelveB forwards a String id, to
 * HrmsApiService. Each goes after the JSON content type and FormState.source, and no result is
 * altered.
 */
package ixnodor.repository

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.Form12BModel
import payroll2.ResponseModel
import com.google.gson.JsonObject
import session.FormState

class ProfileRepository(private val apiService: HrmsApiService) {


    suspend fun createFormTwelveB(
        params: JsonObject
    ): ResponseModel = apiService.createEmployeeFormTwelveB(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )

    suspend fun fetchFormTwelveB(
        id: String
    ): Form12BModel = apiService.getEmployeeFormTwelveB(
        AppConfig.contentTypeJson,
        FormState.source,
        id
    )
}

/*
 * Forwards the two extra payment lookups, one by employee and one by month, to HrmsApiService.
 * Each puts the JSON content type and FormState.source in front of the caller's JsonObject, and no
 * result is changed or cached.
 */
package ixnodor.repository

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.ExtraPaymentDetailsModel
import payroll2.ExtraPaymentModel
import com.google.gson.JsonObject
import session.FormState

class AttendanceRepository(private val apiService: HrmsApiService) {


    suspend fun fetchExtraPayments(
        params: JsonObject
    ): ExtraPaymentModel = apiService.getExtraPaymentsByEmpId(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )

    suspend fun fetchExtraPaymentsByMonth(
        params: JsonObject
    ): ExtraPaymentDetailsModel = apiService.getExtraPaymentsByMonthId(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )
}

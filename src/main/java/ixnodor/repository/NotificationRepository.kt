/*
 * Passes the caller's JsonObject to getFormSixteenHtml with the JSON content type and
 * FormState.source, and returns its ErrorResultListModel as is.
 */
package ixnodor.repository

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.ErrorResultListModel
import com.google.gson.JsonObject
import session.FormState

class NotificationRepository(private val apiService: HrmsApiService) {


    suspend fun fetchFormSixteenHtml(
        params: JsonObject
    ): ErrorResultListModel =
        apiService.getFormSixteenHtml(AppConfig.contentTypeJson, FormState.source, params)
}

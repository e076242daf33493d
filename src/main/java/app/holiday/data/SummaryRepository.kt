/*
 * Fetches section chart data: getSummary forwards the request code and type, after the JSON
 * content type and current FormState.source, to getSectionChart.
 */
package app.holiday.data

import app.review2.SectionChartResponse
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import session.FormState

class SummaryRepository {
    private val api = ApiClient.createService(HrmsApiService::class.java)

    suspend fun getSummary(requestCode:Int,type:Int): SectionChartResponse {
        return api.getSectionChart(AppConfig.contentTypeJson,FormState.source,requestCode,type)
    }
}

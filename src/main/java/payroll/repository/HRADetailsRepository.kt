/*
 * Fetches one page of employee HRA details on an injectable dispatcher that defaults to IO. Each
 * request also carries the JSON content type and the current FormState.source value.
 */
package payroll.repository

import app.response.EmpHRADetailsResponseParser as EmpHraDetailsResponse
import io.hrms.ixnodor.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.HrmsApiService
import session.FormState

class HRADetailsRepository(
    private val apiService: HrmsApiService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun getEmpHRADetail(
        pageSize: Int,
        pageIndex: Int
    ): EmpHraDetailsResponse = withContext(dispatcher) {
        val contentType = AppConfig.contentTypeJson
        // FormState.source is read on each call, so every request uses the value current at that
        // moment.
        val source = FormState.source
        return@withContext apiService.getEmpHraDetail(contentType, source, pageSize, pageIndex)
    }
}

package payroll.repository

import app.response.EmpHraDetailsResponse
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
    /**
     * Runs on the injected dispatcher, IO by default, so callers may invoke this from the main
     * thread.
     */
    suspend fun getEmpHRADetail(
        pageSize: Int,
        pageIndex: Int
    ): EmpHraDetailsResponse = withContext(dispatcher) {
        val contentType = AppConfig.instance.getContentTypeJson()
        val source = FormState.instance.source
        // The API takes pageIndex before pageSize, the reverse of this method's parameter order.
        return@withContext apiService.getEmpHraDetail(contentType, source, pageIndex, pageSize)
    }
}

/*
 * Wraps four HrmsApiService calls as suspend functions, each switching to the injected dispatcher
 * before calling the service. Every request passes AppConfig.contentTypeJson and FormState.source,
 * which are read at call time rather than at construction, so later changes to them reach the next
 * request. Responses are returned unchanged.
 */
package app.jupiter.repository

import io.hrms.ixnodor.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.HrmsApiService
import payroll.parser.OfferResponse
import payroll.parser.StatsResponse
import app.jupiter.response.JupiterAssetsResponse
import app.jupiter.response.JupiterFaqResponse
import session.FormState

class JupiterRepository(
    private val apiService: HrmsApiService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * offset and limit are forwarded as given for paging, with no range check here.
     */
    suspend fun getJupiterAssets(offset: Int, limit: Int): JupiterAssetsResponse = withContext(dispatcher) {
        apiService.getJupiterBanner(
            AppConfig.contentTypeJson, FormState.source, offset, limit
        )
    }

    suspend fun getJupiterFAQ(offset: Int, limit: Int): JupiterFaqResponse = withContext(dispatcher) {
        apiService.getJupiterFAndQ(
            AppConfig.contentTypeJson, FormState.source, offset, limit
        )
    }

    suspend fun getJupiterOffer(): OfferResponse = withContext(dispatcher) {
        apiService.getJupiterOffer(
            AppConfig.contentTypeJson, FormState.source
        )
    }

    /**
     * year is forwarded without validation.
     */
    suspend fun getJupiterStats(year: Int): StatsResponse = withContext(dispatcher) {
        apiService.getJupiterStats(
            AppConfig.contentTypeJson, FormState.source, year
        )
    }
}

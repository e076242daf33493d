package app.appversion.repository

import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService

class AppVersionRepository {
    private val api = ApiClient.create(HrmsApiService::class.java)

    /**
     * Creates the request against the service instance built once per repository.
     */
    suspend fun fetchSummary() = api.getAllAppVersions(
        contentType = AppConfig.contentTypeJson,
        apiKey = AppConfig.imageApiKey,
        project = 2,
        branch = 1
    )
}

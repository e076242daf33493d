package app.assets

import app.assetrequest.AssetRequestActionRequest
import app.assetrequest.AssetsLoadRequest
import app.assetrequest.AssetsRequestListRequest
import app.assets2.AssetsLoadRequestResponse
import app.assets2.AssetsRequestListResponse
import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.ResponseModel
import session.FormState

/**
 * Thin wrapper over HrmsApiService. Every call sends the JSON content type and the current
 * FormState source.
 */
class AssetsRepository (private val apiService: HrmsApiService) {

    /**
     * The source is read at call time, so each request uses FormState's value at that moment.
     */
    suspend fun requestAssets(assetRequestActionRequest: AssetRequestActionRequest) : ResponseModel {
        return apiService.actionAssetRequest(AppConfig.ApiUrls.contentTypeJson,
            FormState.instance.source,
            assetRequestActionRequest)
    }

    /**
     * Suspends until the server replies. Nothing here catches failures, so they reach the caller.
     */
    suspend fun fetchAssets(employeeId: String, pushNotificationId : String, efficiencyAppId : String) : AssetsResponse {
        return apiService.getEmployeeAssets(AppConfig.ApiUrls.contentTypeJson,
            FormState.instance.source,
            employeeId,
            pushNotificationId,
            efficiencyAppId)
    }

    suspend fun submitAssetRequest(assetsRequestListRequest: AssetsRequestListRequest) : AssetsRequestListResponse {
        return apiService.getEmpRequestList(AppConfig.ApiUrls.contentTypeJson,
            FormState.instance.source,
            assetsRequestListRequest)
    }

    suspend fun submitAsset(assetsLoadRequest: AssetsLoadRequest) : AssetsLoadRequestResponse{
        return apiService.loadAssetRequest(AppConfig.ApiUrls.contentTypeJson,
            FormState.instance.source,
            assetsLoadRequest)
    }
}

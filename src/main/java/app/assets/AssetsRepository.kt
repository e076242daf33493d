/*
 * Wraps HrmsApiService for asset calls. Each suspend method forwards its argument to one service
 * call together with AppConfig's JSON content type and FormState.source, and returns the service's
 * result unchanged. It keeps no state and catches nothing, so callers must run it in a coroutine
 * and handle any exception the service throws.
 */
package app.assets

import app.assetrequest.AssetRequestActionRequest
import app.assetrequest.AssetsLoadRequestParser
import app.assetrequest.AssetsRequestListRequestParser
import app.assets2.AssetsLoadRequestResponseParser
import app.assets2.AssetsRequestListResponseParser
import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import payroll2.ResponseModel
import session.FormState

class AssetsRepository (private val apiService: HrmsApiService) {

    /**
     * Sends an asset request action and returns the generic ResponseModel.
     */
    suspend fun requestAssets(assetRequestActionRequest: AssetRequestActionRequest) : ResponseModel {
        return apiService.actionAssetRequest(AppConfig.contentTypeJson,
            FormState.source,
            assetRequestActionRequest)
    }

    /**
     * Fetches an employee's assets; the three ids are passed through in this order.
     */
    suspend fun fetchAssets(employeeId: String, pushNotificationId : String, efficiencyAppId : String) : AssetsResponse {
        return apiService.getEmployeeAssets(AppConfig.contentTypeJson,
            FormState.source,
            employeeId,
            pushNotificationId,
            efficiencyAppId)
    }

    /**
     * Calls getEmpRequestList and returns the request-list response.
     */
    suspend fun submitAssetRequest(assetsRequestListRequest: AssetsRequestListRequestParser) : AssetsRequestListResponseParser {
        return apiService.getEmpRequestList(AppConfig.contentTypeJson,
            FormState.source,
            assetsRequestListRequest)
    }

    /**
     * Calls loadAssetRequest with the load request.
     */
    suspend fun submitAsset(assetsLoadRequest: AssetsLoadRequestParser) : AssetsLoadRequestResponseParser{
        return apiService.loadAssetRequest(AppConfig.contentTypeJson,
            FormState.source,
            assetsLoadRequest)
    }
}

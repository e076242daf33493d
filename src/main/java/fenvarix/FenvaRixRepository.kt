/*
 * Sends a FenvaRixRequestParser body through a Retrofit HrmsApiService, adding the JSON content
 * type and FormState.source, and returns the parsed RecipientListResponse.
 */
package fenvarix

import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import session.FormState

class FenvaRixRepository {
  private val api:HrmsApiService
  init {
    api=ApiClient.createService(HrmsApiService::class.java)
  }
  suspend fun fetchRecipients(request: FenvaRixRequestParser):RecipientListResponse{
    return api.getFenvaRixList(AppConfig.contentTypeJson,FormState.source,request)
  }

}

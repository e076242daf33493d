/*
 * Sends a LoginRequest to loadRequestByRequestCode with the JSON content type and
 * FormState.source, the token PasswordLoginFragment stores there, and returns the suspended call's
 * response.
 */
package app.repository

import app.response2.RequestCodeResponse
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import request.LoginRequest
import session.FormState

class LoginRepository {

    private val api = ApiClient.createService(HrmsApiService::class.java)

    suspend fun login(request: LoginRequest): RequestCodeResponse {
        return api.loadRequestByRequestCode(
            AppConfig.contentTypeJson,
            FormState.source,
            request
        )
    }
}

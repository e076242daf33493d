/*
 * Uploads one multipart file part through HrmsApiService, passing FormState.source, code and
 * employeeName as read at call time. No content type argument is sent.
 */
package ixnodor.repository

import network.HrmsApiService
import okhttp3.MultipartBody
import payroll2.FileUploadModel
import session.FormState

class DocumentRepository(private val apiService: HrmsApiService) {


    suspend fun uploadDocument(
        file: MultipartBody.Part
    ): FileUploadModel = apiService.uploadDocument(
        FormState.source,
        FormState.code,
        FormState.employeeName,
        file
    )
}

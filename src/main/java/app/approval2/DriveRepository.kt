/*
 * Starts an asynchronous drive listing request and hands parsing to DriveFetchCallback, which
 * reports back through the listener stored here.
 */
package app.approval2

import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import com.google.gson.JsonObject
import session.FormState

class DriveRepository {
    /**
     * Internal so that DriveFetchCallback can read it; it must be set before the response arrives,
     * or the lateinit read throws.
     */
    internal lateinit var onResultOfGetDocAndFolder: LeaveRecordListener
    fun loadDriveItems(requestParams: JsonObject, sharedByView: Boolean, isShared: Boolean, checkPlatformFolder: Boolean) {
        val call = ApiClient.createService(HrmsApiService::class.java)
            .getEmployeeDrive(AppConfig.contentTypeJson, FormState.source, requestParams)

        call.enqueue(DriveFetchCallback(sharedByView, isShared, checkPlatformFolder, this))
    }

    fun setOnResultOfGetDocAndFolder(onResultOfGetDocAndFolder: LeaveRecordListener) {
        this.onResultOfGetDocAndFolder = onResultOfGetDocAndFolder
    }
}

/*
 * Holds app-wide settings in one shared companion object: service keys, content types, a local
 * storage folder and the server paths used for file uploads. ServerConfig fills in the keys and
 * MyApplication resets the storage path at startup, so all of these should be read only after the
 * application has been created.
 */
package io.hrms.ixnodor

import android.os.Environment
import io.hrms.ixnodor.utilities.Keys

class AppConfig {
    companion object {
        /**
         * Stays empty until ServerConfig runs, and that choice depends on the build type; the
         * three keys below follow the same rule.
         */
        var apiKey = ""
            get() = field

        var imageApiKey = ""
            get() = field

        var googleMapKey = ""
            get() = field

        var amplitudeKey = ""
            get() = field

        /**
         * Unlike the keys above, this one is read from Keys as soon as the companion object is
         * first used, whatever the build type.
         */
        var authKey = Keys.globalAuthKey()
        var contentTypeJson = "application/json"
        var contentTypeMultipart = "multipart/form-data"

        var flag = false

        /**
         * This starting value points at external storage, but MyApplication.onCreate replaces it
         * with the app's cache directory plus a trailing slash.
         */
        var storagePath = Environment.getExternalStorageDirectory().toString() + "/.exampleApp/"
            get() = field
            set(storagePath) {
                field = storagePath
            }
        val profileUploadPath = "/api/employee/profile/"
        val leavesUploadPath = "/api/subscription/leavesupload/"
        val expenseUploadPath = "/api/expense/uploadrequestattachment"
        val driveUploadPath = "/api/drive/uploaddocument/"
        val employeeFilesUploadPath = "/api/employee/uploademployeefiles/"
        val defaultUploadPath = "/api/subscription/uploaddefault/"
    }
}

/*
 * Gson body for a request list query: offset and limit for paging, ids for request type, status
 * and section, and three boolean flags; all properties are private, so they are reached only
 * through Gson's field reflection.
 */
package app.assetrequest

import com.google.gson.annotations.SerializedName

data class AssetsRequestListRequestParser(
    @SerializedName("employeerequesttypeid") private val employeeRequestTypeId: Int,
    @SerializedName("offset") private val offset: Int,
    @SerializedName("limit") private val limit: Int,
    @SerializedName("requeststatusid") private val requestStatusId: Int,
    @SerializedName("requestsectionid") private val requestSectionId: Int,
    @SerializedName("issnooze") private val isSnooze: Boolean,
    @SerializedName("isarchive") private val isArchive: Boolean,
    @SerializedName("ismyrequest") private val isMyRequest: Boolean
)

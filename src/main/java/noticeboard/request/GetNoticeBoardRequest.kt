/*
 * Gson body for a paged notice-board fetch; offset and limit select the page, and ackDataType is
 * sent as 0 unless given.
 */
package noticeboard.request

import com.google.gson.annotations.SerializedName

data class GetNoticeBoardRequest(@SerializedName("isarchive") val isArchive : Boolean, @SerializedName("limit")val limit: Int,
                            @SerializedName("isackrequired") val isAckRequired: Boolean, @SerializedName("offset")val offset: Int,
                            @SerializedName("ackdatatype")val ackDataType: Int = 0)

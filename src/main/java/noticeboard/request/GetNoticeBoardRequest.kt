package noticeboard.request

import t7.c_2

/**
 * ackDataType defaults to 0, so callers may omit it.
 */
data class GetNoticeBoardRequest(@c_2("isarchive") val isArchive : Boolean, @c_2("limit")val limit: Int,
                            @c_2("isackrequired") val isAckRequired: Boolean, @c_2("offset")val offset: Int,
                            @c_2("ackdatatype")val ackDataType: Int = 0)

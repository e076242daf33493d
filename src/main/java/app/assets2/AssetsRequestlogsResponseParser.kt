package app.assets2

import t7.c_2

/**
 * One entry in a request's log history. Only actionerMessage and imagePath may be null, and
 * reqLogAddedDate stays an unparsed String.
 */
data class AssetsRequestlogsResponseParser(
    @c_2("assetrequestlogid")
    val assetRequestLogId: Int,
    @c_2("requeststatusid")
    val requestStatusId: Int,
    @c_2("requeststatustypename")
    val requestStatusTypeName: String,
    @c_2("requesttypeid")
    val requestTypeId: Int,
    @c_2("requesttypename")
    val requestTypeName: String,
    @c_2("actioneremployeeid")
    val actionerEmployeeId: Int,
    @c_2("actionername")
    val actionerName: String,
    @c_2("actionermessage")
    val actionerMessage: String?,
    @c_2("imagepath")
    val imagePath: String?,
    @c_2("reqlogaddeddate")
    val reqLogAddedDate: String

    )

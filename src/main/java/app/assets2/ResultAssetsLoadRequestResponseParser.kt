package app.assets2

import t7.c_2

/**
 * Full detail of one request. requestedData is required and non-null, while requestLogs is
 * nullable, so a null list must be handled apart from an empty one. primaryMobile is Long for
 * numbers above 2147483647.
 */
data class ResultAssetsLoadRequestResponseParser(
    @c_2("reqaddeddate")
    val reqAddedDate: String,
    @c_2("requpdateddate")
    val reqUpdatedDate: String,
    @c_2("requestid")
    val requestId: Int,
    @c_2("employeeid")
    val employeeId: Int,
    @c_2("employeename")
    val employeeName: String,
    @c_2("callingcode")
    val callingCode: Int,
    @c_2("primarymobile")
    val primaryMobile: Long,
    @c_2("emailid")
    val emailId: String,
    @c_2("senderid")
    val senderId: Int,
    @c_2("sendername")
    val senderName: String,
    @c_2("requesttypeid")
    val requestTypeId: Int,
    @c_2("requesttypename")
    val requestTypeName: String,
    @c_2("requeststatusid")
    val requestStatusId: Int,
    @c_2("requeststatustypename")
    val requestStatusTypeName: String,
    @c_2("comment")
    val comment: String,
    @c_2("imagepath")
    val imagePath: String?,
    @c_2("button")
    val button: String?,
    @c_2("requesteddata")
    val requestedData: AssetsRequestedDataResponseParser,
    @c_2("requestlogs")
    val requestLogs: List<AssetsRequestlogsResponseParser>?
)

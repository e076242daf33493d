package app.assets2

import t7.c_2

/**
 * One row of a request list, each carrying its own totalCount. primaryMobile is a Long because a
 * ten-digit number such as 9876543210 exceeds Int's maximum of 2147483647. Dates stay Strings, and
 * only imagePath and button may be null.
 */
data class AssetsResultResponseParser(
    @c_2("totalcount")
    val totalCount: Int,
    @c_2("reqaddeddate")
    val reqAddedDate: String,
    @c_2("requpdateddate")
    val reqUpdatedDate: String,
    @c_2("requpdateddatetime")
    val reqUpdatedDateTime: String,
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
    @c_2("sendersourceid")
    val senderSourceId: Int,
    @c_2("sendersourcename")
    val senderSourceName: String,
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
    @c_2("assetname")
    val assetName: String,
    @c_2("assetdataid")
    val assetDataId: Int
)

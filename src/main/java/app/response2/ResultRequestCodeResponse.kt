package app.response2

import t7.c_2

/**
 * Properties without ? are declared as always present in each result item; those with ? may be
 * absent or null.
 */
data class ResultRequestCodeResponse(
    @c_2("reqaddeddate") val reqAddedDate: String,
    @c_2("requpdateddate") val reqUpdatedDate: String,
    @c_2("requestid") val requestId: Int,
    @c_2("employeeid") val employeeId: Int,
    @c_2("employeename") val employeeName: String,
    @c_2("callingcode") val callingCode: Int,
    @c_2("primarymobile") val primaryMobile: Long,
    @c_2("emailid") val emailId: String?,
    @c_2("senderid") val senderId: Int,
    @c_2("sendername") val senderName: String,
    @c_2("sendersourceid") val senderSourceId: Int,
    @c_2("sendersourcename") val senderSourceName: String,
    @c_2("requesttypeid") val requestTypeId: Int,
    @c_2("subrequesttypeid") val subRequestTypeId: Int?,
    @c_2("requesttypename") val requestTypeName: String,
    @c_2("requeststatusid") val requestStatusId: Int,
    @c_2("requeststatustypename") val requestStatusTypeName: String?,
    @c_2("comment") val comment: String?,
    @c_2("imagepath") val imagePath: String?,
    @c_2("requestmoduleid") val requestModuleId: Int,
    @c_2("totalamount") val totalAmount: Double?,
    @c_2("expenserequestid") val expenseRequestId: Int?,
    @c_2("expenserequesttypeid") val expenseRequestTypeId: Int?,
    @c_2("declarationtypeid") val declarationTypeId: Int?,
    @c_2("requesteddata") val requestedData: RequestedDataResponse?
)

/*
 * Carries one submission request as Gson builds it from JSON, with the same fields as
 * DeclarationRequestResult except that its details list comes from submissiondetails as
 * SubmissionDetails. equals checks fields in declaration order and returns at the first mismatch;
 * hashCode folds the same twenty-one fields with factor 31, so equal records hash alike. The
 * String fields and the details list are lateinit, so equals, hashCode and toString can throw
 * UninitializedPropertyAccessException when any of those keys was missing or null. approvalLog and
 * button are nullable and are handled as null without throwing.
 */
package app.submission

import com.google.gson.annotations.SerializedName

class SubmissionRequestResult {
    /**
     * Int fields start at 0 and keep that value when the key is missing, because Gson runs the
     * no-argument constructor first.
     */
    @SerializedName("totalcount")
    var totalCount = 0

    @SerializedName("employeecode")
    lateinit var employeeCode: String

    @SerializedName("emailid")
    lateinit var emailId: String

    @SerializedName("employeeid")
    var employeeId = 0

    @SerializedName("senderid")
    var senderId = 0

    @SerializedName("sendername")
    lateinit var senderName: String

    @SerializedName("reqemployeeid")
    var reqEmployeeId = 0

    @SerializedName("employeename")
    lateinit var employeeName: String

    @SerializedName("imagepath")
    lateinit var imagePath: String

    @SerializedName("declarationsubmissionid")
    var declarationSubmissionId = 0

    @SerializedName("declarationtypeid")
    var declarationTypeId = 0

    @SerializedName("requesttypeid")
    var requestTypeId = 0

    @SerializedName("requestid")
    var requestId = 0

    @SerializedName("requeststatusid")
    var requestStatusId = 0

    @SerializedName("reqaddeddate")
    lateinit var reqAddedDate: String

    @SerializedName("requpdateddate")
    lateinit var reqUpdatedDate: String

    @SerializedName("payrollcyclestartdate")
    lateinit var payrollCycleStartDate: String

    @SerializedName("payrollcycleenddate")
    lateinit var payrollCycleEndDate: String

    /**
     * Null when the log key is absent or null; equals counts two null logs as equal.
     */
    @SerializedName("log")
    var approvalLog: List<ApprovalLog>? = null

    /**
     * Kept as a String, unlike the ActionButton list bound to the same key in
     * PayrollEmpRequestListData.
     */
    @SerializedName("button")
    var button: String? = null

    /**
     * lateinit with no null check below, so a record without submissiondetails throws in hashCode
     * and toString, and in equals once every earlier field matches.
     */
    @SerializedName("submissiondetails")
    lateinit var submissionDetails: List<SubmissionDetails>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmissionRequestResult) return false
        // Ints compare by value, Strings and lists by equals; an earlier mismatch means later
        // lateinit fields are not read.
        if (totalCount != other.totalCount) return false
        if (employeeCode != other.employeeCode) return false
        if (emailId != other.emailId) return false
        if (employeeId != other.employeeId) return false
        if (senderId != other.senderId) return false
        if (senderName != other.senderName) return false
        if (reqEmployeeId != other.reqEmployeeId) return false
        if (employeeName != other.employeeName) return false
        if (imagePath != other.imagePath) return false
        if (declarationSubmissionId != other.declarationSubmissionId) return false
        if (declarationTypeId != other.declarationTypeId) return false
        if (requestTypeId != other.requestTypeId) return false
        if (requestId != other.requestId) return false
        if (requestStatusId != other.requestStatusId) return false
        if (reqAddedDate != other.reqAddedDate) return false
        if (reqUpdatedDate != other.reqUpdatedDate) return false
        if (payrollCycleStartDate != other.payrollCycleStartDate) return false
        if (payrollCycleEndDate != other.payrollCycleEndDate) return false
        if (approvalLog != other.approvalLog) return false
        if (button != other.button) return false
        if (submissionDetails != other.submissionDetails) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeded with totalCount: for totalCount 1 and an employeeCode hash of 5, the value after
        // the next line is 31 + 5 = 36.
        var result = totalCount
        result = 31 * result + employeeCode.hashCode()
        result = 31 * result + emailId.hashCode()
        result = 31 * result + employeeId
        result = 31 * result + senderId
        result = 31 * result + senderName.hashCode()
        result = 31 * result + reqEmployeeId
        result = 31 * result + employeeName.hashCode()
        result = 31 * result + imagePath.hashCode()
        result = 31 * result + declarationSubmissionId
        result = 31 * result + declarationTypeId
        result = 31 * result + requestTypeId
        result = 31 * result + requestId
        result = 31 * result + requestStatusId
        result = 31 * result + reqAddedDate.hashCode()
        result = 31 * result + reqUpdatedDate.hashCode()
        result = 31 * result + payrollCycleStartDate.hashCode()
        result = 31 * result + payrollCycleEndDate.hashCode()
        // A null log adds 0 and an empty list adds 1, so the two hash apart.
        result = 31 * result + (approvalLog?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + submissionDetails.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label is ITSubmissionRequestResult, so log lines name this record that way.
        return "ITSubmissionRequestResult(totalCount=$totalCount, employeeCode=$employeeCode, emailID=$emailId, employeeID=$employeeId, senderID=$senderId, senderName=$senderName, reqEmployeeID=$reqEmployeeId, employeeName=$employeeName, imagePath=$imagePath, declarationSubmissionID=$declarationSubmissionId, declarationTypeID=$declarationTypeId, requestTypeID=$requestTypeId, requestID=$requestId, requestStatusID=$requestStatusId, reqAddedDate=$reqAddedDate, reqUpdatedDate=$reqUpdatedDate, payrollCycleStartDate=$payrollCycleStartDate, payrollCycleEndDate=$payrollCycleEndDate, approvalLog=$approvalLog, button=$button, submissionDetails=$submissionDetails)"
    }
}

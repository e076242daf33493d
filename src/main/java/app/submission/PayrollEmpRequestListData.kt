/*
 * Holds one row of a payroll employee request list as Gson fills it from JSON, with hand-written
 * equals, hashCode and toString over the same twenty-one fields. Unlike the other result records
 * here, totalCount is text, the sender name, employee name and image path may be null, and the log
 * and button lists are lateinit. As a result, equals and hashCode can throw when either list key
 * is missing. equals stops at the first differing field, and hashCode combines the fields with
 * factor 31 in the same order, so equal rows hash alike.
 */
package app.submission

import com.google.gson.annotations.SerializedName

class PayrollEmpRequestListData {
    /**
     * Bound as a String, so a numeric totalcount in JSON arrives as its text, and hashCode starts
     * from this string's hash rather than from an Int.
     */
    @SerializedName("totalcount")
    lateinit var totalCount: String

    @SerializedName("employeecode")
    lateinit var employeeCode: String

    @SerializedName("emailid")
    lateinit var emailId: String

    @SerializedName("employeeid")
    var employeeId = 0

    @SerializedName("senderid")
    var senderId = 0

    /**
     * Nullable, as are employeeName and imagePath, so a missing or null key leaves null and equals
     * and hashCode handle it without throwing.
     */
    @SerializedName("sendername")
    var senderName: String? = null

    @SerializedName("reqemployeeid")
    var reqEmployeeId = 0

    @SerializedName("employeename")
    var employeeName: String? = null

    @SerializedName("imagepath")
    var imagePath: String? = null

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
     * A non-null lateinit list, unlike the nullable log in the other result classes: equals,
     * hashCode and toString can throw on a row whose JSON lacks this key.
     */
    @SerializedName("log")
    lateinit var approvalLog: List<ApprovalLog>

    /**
     * Here the button key is parsed as a list of ActionButton objects, not as a String.
     */
    @SerializedName("button")
    lateinit var button: List<ActionButton>

    /**
     * Present only in this class among the records here; stays 0 when the key is absent.
     */
    @SerializedName("requestsectionid")
    var requestSectionId = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayrollEmpRequestListData) return false

        // Checked in declaration order; the first difference returns false, so any lateinit field
        // after it is never read.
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
        if (requestSectionId != other.requestSectionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalCount.hashCode()
        result = 31 * result + employeeCode.hashCode()
        result = 31 * result + emailId.hashCode()
        result = 31 * result + employeeId
        result = 31 * result + senderId
        // A null string adds 0: with a null senderName the running value is simply 31 times the
        // previous result.
        result = 31 * result + (senderName?.hashCode() ?: 0)
        result = 31 * result + reqEmployeeId
        result = 31 * result + (employeeName?.hashCode() ?: 0)
        result = 31 * result + (imagePath?.hashCode() ?: 0)
        result = 31 * result + declarationSubmissionId
        result = 31 * result + declarationTypeId
        result = 31 * result + requestTypeId
        result = 31 * result + requestId
        result = 31 * result + requestStatusId
        result = 31 * result + reqAddedDate.hashCode()
        result = 31 * result + reqUpdatedDate.hashCode()
        result = 31 * result + payrollCycleStartDate.hashCode()
        result = 31 * result + payrollCycleEndDate.hashCode()
        result = 31 * result + approvalLog.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + requestSectionId
        return result
    }

    override fun toString(): String {
        // The labels here, such as emailID and requestSectionID, match neither the JSON keys nor
        // the property names.
        return "PayrollEmpRequestListData(totalCount=$totalCount, employeeCode=$employeeCode, emailID=$emailId, employeeID=$employeeId, senderID=$senderId, senderName=$senderName, reqemployeeID=$reqEmployeeId, employeeName=$employeeName, imagepath=$imagePath, declarationSubmissionID=$declarationSubmissionId, declarationTypeID=$declarationTypeId, requestTypeID=$requestTypeId, requestID=$requestId, requestStatusID=$requestStatusId, reqAddedDate=$reqAddedDate, reqUpdatedDate=$reqUpdatedDate, payrollCycleStartDate=$payrollCycleStartDate, payrollCycleEndDate=$payrollCycleEndDate, approvalLog=$approvalLog, button=$button, requestSectionID=$requestSectionId)"
    }
}

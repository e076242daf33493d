/*
 * Carries one declaration request as Gson fills it from a JSON object, keyed by the SerializedName
 * spellings rather than the Kotlin names. Equality is written by hand: equals walks the fields in
 * declaration order and stops at the first difference, and hashCode folds the same fields with
 * factor 31, so equal records hash alike. Both methods, and toString, read lateinit fields, so on
 * a record missing any of those keys they can throw instead of returning. Only approvalLog and
 * button are nullable, and they are compared and hashed without that risk.
 */
package app.submission

import com.google.gson.annotations.SerializedName

/**
 * Response record bound to JSON keys through SerializedName. A lateinit String or list whose key is
 * absent stays unset, and any read of it then throws UninitializedPropertyAccessException.
 */
class DeclarationRequestResult {
    /**
     * Int fields keep their initializer of 0 when the key is absent, because Gson builds the
     * object through the no-argument constructor before it sets fields.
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
     * Null both when the key is missing and when it holds JSON null; equals treats two null logs
     * as equal.
     */
    @SerializedName("log")
    var approvalLog: List<ApprovalLog>? = null

    /**
     * Bound as a plain String here, while PayrollEmpRequestListData binds the same key to a list
     * of ActionButton, so the payload shape under this key must match the class used.
     */
    @SerializedName("button")
    var button: String? = null

    /**
     * Declared as ArrayList, so comparing two records uses list equality: same size and pairwise
     * equal elements in the same order.
     */
    @SerializedName("declarationdetails")
    lateinit var declarationDetails: ArrayList<DeclarationDetails>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeclarationRequestResult) return false

        // Int fields compare by value and String and list fields by equals; the first mismatch
        // returns false, so later lateinit fields are not read.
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
        if (declarationDetails != other.declarationDetails) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from totalCount and multiplies by 31 before adding each next field: with
        // totalCount 2 the running value becomes 62 plus the hash of employeeCode. Int overflow
        // wraps silently.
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
        // A null log adds 0, while an empty list adds its list hash of 1, so null and empty hash
        // differently, just as they compare unequal.
        result = 31 * result + (approvalLog?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + declarationDetails.hashCode()
        return result
    }

    override fun toString(): String {
        // The text uses the label ITDeclarationRequestResult and the JSON key spellings, not the
        // class and property names, which matters when searching logs.
        return "ITDeclarationRequestResult(totalcount=$totalCount, employeecode=$employeeCode, emailid=$emailId, employeeid=$employeeId, senderid=$senderId, senderName=$senderName, reqemployeeid=$reqEmployeeId, employeename=$employeeName, imagepath=$imagePath, declarationsubmissionid=$declarationSubmissionId, declarationtypeid=$declarationTypeId, requesttypeid=$requestTypeId, requestid=$requestId, requeststatusid=$requestStatusId, reqaddeddate=$reqAddedDate, requpdateddate=$reqUpdatedDate, payrollcyclestartdate=$payrollCycleStartDate, payrollcycleenddate=$payrollCycleEndDate, approvalLog=$approvalLog, button=$button, declarationdetails=$declarationDetails)"
    }
}

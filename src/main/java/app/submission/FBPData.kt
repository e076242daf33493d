/*
 * Holds one FBP declaration request record as Gson reads it from JSON, where each @SerializedName
 * gives the lowercase key that fills the camel-case property.
 */
package app.submission

import com.google.gson.annotations.SerializedName

/**
 * Only approvalLog is declared nullable; submissionDetails holds the per-component rows of type
 * FbpSubmissionDetails, and the date fields stay as raw strings with no parsing here.
 */
data class FbpData(
	@SerializedName("totalcount")
	val totalCount: Int,
	@SerializedName("employeecode")
	val employeeCode: String,
	@SerializedName("emailid")
	val emailID: String,
	@SerializedName("employeeid")
	val employeeID: Int,
	@SerializedName("reqemployeeid")
	val reqemployeeID: Int,
	@SerializedName("employeename")
	val employeeName: String,
	@SerializedName("imagepath")
	val imagePath: String,
	@SerializedName("declarationsubmissionid")
	val declarationSubmissionID: Int,
	@SerializedName("declarationtypeid")
	val declarationTypeID: Int,
	@SerializedName("requesttypeid")
	val requestTypeID: Int,
	@SerializedName("requestid")
	val requestID: Int,
	@SerializedName("requeststatusid")
	val requestStatusID: Int,
	@SerializedName("reqaddeddate")
	val reqAddedDate: String,
	@SerializedName("requpdateddate")
	val reqUpdatedDate: String,
	@SerializedName("sendername")
	val senderName: String,
	@SerializedName("senderid")
	val senderID: Int,
	@SerializedName("levelid")
	val levelID: Int,
	@SerializedName("payrollcyclestartdate")
	val payrollCycleStartDate: String,
	@SerializedName("payrollcycleenddate")
	val payrollCycleEndDate: String,
	@SerializedName("log")
	val approvalLog: List<ApprovalLog>?,
	@SerializedName("button")
	val button: String,
	@SerializedName("submissiondetails")
	val submissionDetails: List<FbpSubmissionDetails>
)

package app.submission

import payroll2.ApiError
import serial.JsonName

/**
 * result may be null. equals and hashCode stay generated.
 */
data class SubmissionRequestModel (
    @JsonName("error")
    val error: ApiError,

    @JsonName("result")
    val result: List<SubmissionRequestResult>?

) {
    override fun toString(): String {
        return "ITSubmissionRequestModel(error=$error, result=$result)"
    }
}

/*
 * Holds one element of RequestResult.requestLogs; all seven values, the added date included, stay
 * as unparsed strings.
 */
package request.detail

data class RequestLog(
    private val requestStatusId :String,
    val requestStatusTypeName :String,
    private val employeeId :String,
    val actionerName :String,
    val actionerMessage :String,
    private val imagePath :String,
    val reqLogAddedDate :String
) {
    /**
     * Prints every field, private ones too, with lowercased keys under the label RequestLogs.
     */
    override fun toString(): String {
        return "RequestLogs(requeststatusid=$requestStatusId, requeststatustypename=$requestStatusTypeName, employeeid=$employeeId, actionername=$actionerName, actionermessage=$actionerMessage, imagepath=$imagePath, reqlogaddeddate=$reqLogAddedDate)"
    }
}

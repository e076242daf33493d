package app.model.request

/**
 * Ids and dates are Strings, so sorting on them compares text, not numbers or time.
 */
data class RequestLogs (

    val autorequestlogid: String,
    val autorequeststatusid:String,
    val autorequeststatustypename:String,
    val requesttypeid:String,
    val requesttypename:String,
    val actioneremployeeid:String,
    val actionername:String,
    val actionermessage:String,
    val imagepath:String,
    val reqlogaddeddate:String,
)

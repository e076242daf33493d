/*
 * Holds one request log entry's status, actioner, image path and added date.
 */
package app.requestresult

data class RequestLogs(val requeststatusid:String,val requeststatustypename:String,val employeeid:String,val actionername:String,val actionermessage:String,val imagepath:String,val reqlogaddeddate:String)

package app.model.request

import org.json.JSONArray

/**
 * callingcode is the only nullable field. isSelected is the only var, and being a data-class
 * property it changes equals and hashCode when toggled.
 */
data class AutoRequestListModel (

    val totalcount: String,
    val reqaddeddate:String,
    val requpdateddate:String,
    val requpdateddatetime:String,
    val requestid:String,
    val employeeid:String,
    val employeename:String,
    val callingcode:String?,
    val primarymobile:String,
    val emailid:String,
    val senderid:String,
    val sendername:String,
    val requesttypeid:String,
    val requesttypename:String,
    val subrequesttypeid:String,
    val subrequesttypename:String,
    val requeststatusid:String,
    val requeststatustypename:String,
    val comment:String,
    val imagepath:String,
    val button: JSONArray,
    val leaveid:String,
    val leavetypeid:String,
    val leavecategoryid:String,
    val requesteddata: DataRequested, var isSelected: Boolean
)

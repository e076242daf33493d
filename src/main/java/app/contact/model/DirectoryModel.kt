package app.contact.model

/**
 * Every field is kept as the raw String, including fullcount, the ids and dob/doj. Nothing is
 * parsed or validated here.
 */
data class DirectoryModel(
    val fullcount:String,
    val employeeid:String,
    val employeecode:String,
    val imagepath:String,
    val fullname:String,
    val departmentname:String,
    val departmentid:String,
    val emailid:String,
    val designationname:String,
    val designationid:String,
    val dob:String,
    val doj:String,
    val primarymobile:String
){
    override fun toString(): String
    {
        return "DirectoryModel(fullcount=$fullcount, employeeid=$employeeid, employeecode=$employeecode, imagepath=$imagepath, fullname=$fullname, departmentname=$departmentname, departmentid=$departmentid, emailid=$emailid, designationname=$designationname, designationid=$designationid, dob=$dob, doj=$doj, primarymobile=$primarymobile)"
    }
}

package app.contact.model

/**
 * Every field is kept as the raw String, including fullCount, the ids and dob/doj. Nothing is
 * parsed or validated here.
 */
data class DirectoryModel(
    val fullCount:String,
    val employeeId:String,
    val employeeCode:String,
    val imagePath:String,
    val fullName:String,
    val departmentName:String,
    val departmentId:String,
    val emailId:String,
    val designationName:String,
    val designationId:String,
    val dob:String,
    val doj:String,
    val primaryMobile:String
){
    override fun toString(): String
    {
        return "DirectoryModel(fullCount=$fullCount, employeeId=$employeeId, employeeCode=$employeeCode, imagePath=$imagePath, fullName=$fullName, departmentName=$departmentName, departmentId=$departmentId, emailId=$emailId, designationName=$designationName, designationId=$designationId, dob=$dob, doj=$doj, primaryMobile=$primaryMobile)"
    }
}

package employee.dashboard

/**
 * The colleague card: name, designation, department, phone, e-mail and photo.
 */
data class EmployeeCardInfoModel(
    val employeeId: Int,
    val fullName: String,
    val designationName: String,
    val callingCode: Int,
    val primaryMobile: Long,
    val emailID: String,
    val departmentName: String,
    val imagePath: String?
)

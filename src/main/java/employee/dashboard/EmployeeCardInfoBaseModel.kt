package employee.dashboard

/**
 * The colleague card: either the error or the card.
 */
data class EmployeeCardInfoBaseModel(
    val error: ErrorModel?,
    val employeeCardInfoModel: EmployeeCardInfoModel?
)

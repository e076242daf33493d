package employee.dashboard

/**
 * One stat card in the My Desk banner.
 */
data class EmployeeStat(
    val title: String
)

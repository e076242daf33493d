/*
 * Holds one dashboard entry: its id, display name and icon value.
 */
package payroll2

data class PayrollDashboardModel(
    val id: Int,
    val name: String,
    val icon: Int
)

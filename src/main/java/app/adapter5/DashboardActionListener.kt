package app.adapter5

import payroll2.PayrollDashboardModel

/**
 * Callback handed to dashboard rows; receives that row's model.
 */
interface DashboardActionListener {
    fun onAction(item : PayrollDashboardModel)
}

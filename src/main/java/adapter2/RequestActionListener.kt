/*
 * Callbacks for acting on a PayrollEmpRequestListData item with a status value, or for selecting
 * it.
 */
package adapter2

import app.submission.PayrollEmpRequestListData

interface RequestActionListener {
    fun onRequestAction(item: PayrollEmpRequestListData, status: Int)

    fun onRequestSelected(item: PayrollEmpRequestListData)
}

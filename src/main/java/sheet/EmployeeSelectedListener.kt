/*
 * Callback that receives the chosen employee's name and numeric id.
 */
package sheet

interface EmployeeSelectedListener {
    fun onEmployeeSelected(employeeName: String, employeeId: Int)
}

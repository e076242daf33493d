/*
 * Callback that receives the GradeItem picked from the employee list.
 */
package adapter2

import app.submission.GradeItem

interface OnEmployeeSelectedListener {
    fun onEmployeeSelected(item: GradeItem)
}

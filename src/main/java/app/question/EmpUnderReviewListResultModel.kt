/*
 * Holds an employee's id, full name and optional image path; toString labels the id as employeeID.
 */
package app.question

data class EmpUnderReviewListResultModel (val employeeId: Int,
                               val fullName: String,
                               val imagePath: String?) {
    override fun toString(): String {
        return "EmpUnderReviewListResultModel(employeeID=$employeeId, " +
                "fullName=$fullName, " +
                "imagePath=$imagePath)"
    }
}

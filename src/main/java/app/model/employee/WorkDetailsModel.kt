/*
 * Holds an employee's joining, probation, confirmation and resignation details, with every date
 * kept as an unparsed String.
 */
package app.model.employee

data class WorkDetailsModel (
    val doj: String,
    val stage: String,
    val employmenttype: String,
    val grade: String,
    val selfservice: String,
    val dateofprobation: String,
    val dateofconfirmation: String,
    val resigneddate: String,
    val expectedresignationdate: String,
)

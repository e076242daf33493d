/*
 * Pairs one ResultItem with an error string; neither is nullable, so both must be supplied.
 */
package employee.exit

data class EmployeeExitRequestModel (
    val exitRequest: ResultItem,
    val error: String
) {

}

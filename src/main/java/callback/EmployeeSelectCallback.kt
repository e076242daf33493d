package callback

/**
 * Receives the row picked in EmployeeListFragment: its display name and its id (the row's
 * displayValue).
 */
interface EmployeeSelectCallback {
    fun onDataEntered(displayname: String, id: Int)
}

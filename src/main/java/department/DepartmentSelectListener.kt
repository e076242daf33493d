package department

/**
 * Receives the department picked in DepartmentFragment.
 */
interface DepartmentSelectListener {

    /**
     * The fragment always passes a non-null name.
     */
    fun onDepartmentSelected(departmentName: String, id: Int)
}

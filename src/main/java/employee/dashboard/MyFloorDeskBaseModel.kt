package employee.dashboard

/**
 * One floor-desk group: either the error or the list of colleagues.
 */
data class MyFloorDeskBaseModel(
    val error: ErrorModel?,
    val result: List<MyFloorDeskModel>?
)

package model

/**
 * One leave cycle: id is its leavecycledurationid, startDate and endDate bound the cycle.
 */
data class IntentItem(
    val id: String,
    val leaveCycleId: String,
    val startDate: String,
    val endDate: String,
    val year: String,
    val leaveCycleTypeId: String,
    val displayName: String
)

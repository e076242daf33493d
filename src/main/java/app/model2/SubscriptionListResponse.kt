/*
 * Pairs an error string with the list of EmployeeSubscription entries returned for a subscription
 * list.
 */
package app.model2

data class SubscriptionListResponse(
    val error: String,
    val data: MutableList<EmployeeSubscription>
) {

    override fun toString(): String {
        return "SubscriptionListModel(error=$error, data=$data)"
    }
}

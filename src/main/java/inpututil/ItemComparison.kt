/*
 * Returns true only when both collections have equal size and each item here matches, ignoring
 * case, the first same-id item's toString.
 */
package inpututil

import app.leave.model.DateRangeModel

fun Collection<DateRangeModel>.containsSameItems(collection: Collection<DateRangeModel>): Boolean {
    if (this.size != collection.size) {
        return false
    }
    return this.all { item1 ->
        val matchingItems = collection.filter { it.id == item1.id }
        matchingItems.isNotEmpty() && matchingItems[0].toString().equals(item1.toString(), ignoreCase = true)
    }
}

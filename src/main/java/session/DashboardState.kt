/*
 * Process-wide mutable dashboard state; its unset markers are selectedIndex -1, amount -1.0 and
 * footer as the string "-1".
 */
package session

import app.category.model.CategoryModel

object DashboardState {
    var title: String = ""
    var summary: String = ""
    var isLoading: Boolean = false
    var offline: Boolean = false
    var selectedIndex: Int = -1
    var ratio: Double = 0.0
    var amount: Double = -1.0
    var status: String = ""
    var subtitle: String = ""
    var message: String = ""
    var header: String = ""
    var footer: String = "-1"
    var items: ArrayList<CategoryModel> = ArrayList()
}

/*
 * Display contract for checklist templates: the list, progress, messages and an empty state that
 * can be shown or hidden.
 */
package checklist2

import app.checklist4.DalnevanModel

interface ChecklistTypeView {
    fun showChecklistTemplates(dalnevanList: ArrayList<DalnevanModel>)
    fun showProgress()
    fun hideProgress()
    fun showMessage(message: String)
    fun showEmptyState()
    fun hideEmptyState()
}

/*
 * Display contract for the all-checklists screen: the list, a progress indicator and errors.
 */
package checklist2

import app.checklist2.ActivitiesList

interface AllChecklistsView {
    fun showAllChecklists(allChecklists: ArrayList<ActivitiesList>)
    fun showProgress()
    fun hideProgress()
    fun showError(message: String, errorNumber: String)
}

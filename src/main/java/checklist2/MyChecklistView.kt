/*
 * Callbacks through which a loaded CheckList or an error reaches the checklist screen.
 */
package checklist2

import app.checklist.CheckList

interface MyChecklistView {
    fun onChecklistLoaded(checklist: CheckList)
    fun showError(message: String, errorNumber: String)
}

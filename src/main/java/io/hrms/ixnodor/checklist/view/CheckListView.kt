package io.hrms.ixnodor.checklist.view

import app.checklist.CheckList

/**
 * Callbacks a presenter uses to drive the screen: progress around loads, errors, and one result
 * callback for each list kind.
 */
interface CheckListView {
    fun showProgress()
    fun showError(message: String, errorNumber: String)
    fun showMyCheckList(datamychecklist: CheckList)
    fun showShareCheckList(datasharechecklist: CheckList)
    fun hideProgress()
}

/*
 * Loads a CheckList through a new CheckListFetcher on every call and forwards either the result or
 * the error message and number to MyChecklistView. Unlike the other presenters, it shows and hides
 * no progress itself.
 */
package checklist

import app.approval2.CheckListFetcher
import app.checklist.CheckList
import checklist2.MyChecklistView

class DataChecklistPresenter(private val view: MyChecklistView) {
    fun loadDataChecklist(refresh: Boolean) {
        val checkListFetcher = CheckListFetcher()
        checkListFetcher.setListener(object : CheckListFetcher.CheckListListener {
            override fun onSuccess(datachecklist: CheckList) {
                getView().onChecklistLoaded(datachecklist)
            }

            override fun onError(message: String, number: String) {
                getView().showError(message,number)
            }
        })
        checkListFetcher.fetchCheckList(refresh)
    }

    fun getView(): MyChecklistView {
        return this.view
    }

}

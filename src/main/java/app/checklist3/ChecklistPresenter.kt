/*
 * Loads either the shared checklist or the user's own and routes the result to CheckListView.
 * loadChecklist creates a new fetcher for each call, with a handler that carries the shared flag.
 * On success the handler shows the matching list and then hides progress. On error it hides
 * progress and then reports the message and code.
 */
package app.checklist3

import app.approval2.CheckListFetcher
import app.checklist.CheckList
import io.hrms.ixnodor.checklist.view.CheckListView

/**
 * A class to act as mediator between model and view.
 * */
class ChecklistPresenter(
    private val view: CheckListView
) {
    fun loadChecklist(shared: Boolean) {
        // Progress is shown only for the user's own list, yet hideProgress is called for both
        // kinds.
        if (!shared) view.showProgress()
        val fetcher = CheckListFetcher().apply {
            setListener(ChecklistResultHandler(shared, this@ChecklistPresenter))
        }
        fetcher.fetchCheckList(shared)
    }

    fun getView() = view

    /**
     * A class to listen on the checklist fetch result.
     * */
    class ChecklistResultHandler(
        private val shared: Boolean,
        private val presenter: ChecklistPresenter
    ) : CheckListFetcher.CheckListListener {
        override fun onSuccess(checkList: CheckList) {
            if (shared) {
                presenter.getView().showShareCheckList(checkList)
                presenter.getView().hideProgress()
            }
            else {
                presenter.getView().showMyCheckList(checkList)
                presenter.getView().hideProgress()
            }
        }

        override fun onError(message: String, code: String) {
            presenter.getView().hideProgress()
            presenter.getView().showError(message, code)
        }
    }
}

/*
 * Turns the outcome of a ButtonActionRequester action into user messages for one of two
 * presenters. The primary constructor serves the list screen's WorkRequestPresenter and passes its
 * flag on to showResult. The secondary constructor sets detailPresenter, and when it is set both
 * callbacks use it and return early.
 */
package app.workrequest

import app.approval2.ActionCallback

class WorkRequestActionCallback(
    private val action: Int,
    private val presenter: WorkRequestPresenter?,
    private val flag: Boolean
) : ActionCallback {
    /**
     * Null unless the secondary constructor ran. When it is set, the primary presenter is null and
     * is not touched.
     */
    private var detailPresenter: WorkRequestPresenter2? = null

    /**
     * For the detail screen (WorkRequestPresenter2). Action ids 2, 3 and 4 map to approved, revoked
     * and rejected. Any other id is reported as cancelled. Success text is shown through showError.
     */
    constructor(actionId: Int, presenter: WorkRequestPresenter2) : this(actionId, null, false) {
        detailPresenter = presenter
    }

    override fun onSuccess() {
        detailPresenter?.let { presenter ->
            if (action == 2){ //Approve
                presenter.view.showError("Work request approved")
            } else if (action == 3){ //Rollback
                presenter.view.showError("Work request revoked")

            } else if (action == 4){ //Reject
                presenter.view.showError("Work request rejected")
            }else{ //Cancel
                presenter.view.showError("Work request cancelled")
            }
            presenter.view.hideProgress()
            return
        }
        // Reached only through the primary constructor, which is expected to supply a non-null
        // presenter. Action 1 and any unknown id both yield the cancelled text.
        val presenter = presenter!!
        when (action) {
            1 -> presenter.view.showResult(flag, "Work request cancelled")
            2 -> presenter.view.showResult(flag, "Work request approved")
            4 -> presenter.view.showResult(flag, "Work request rejected")
            3 -> presenter.view.showResult(flag, "Work request revoked")
            else -> presenter.view.showResult(flag, "Work request cancelled")
        }
        presenter.view.hideProgress()
    }

    /**
     * Both branches hide progress first, then pass the server message and error number on
     * unchanged.
     */
    override fun onError(message: String, errorNumber: String) {
        detailPresenter?.let { presenter ->
            presenter.view.hideProgress()
            presenter.view.showMessage(message,errorNumber)
            return
        }
        val presenter = presenter!!
        presenter.view.hideProgress()
        presenter.view.showMessage(message, errorNumber)
    }
}

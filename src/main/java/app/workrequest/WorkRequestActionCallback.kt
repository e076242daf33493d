package app.workrequest

import app.approval2.ActionCallback

class WorkRequestActionCallback(
    private val action: Int,
    private val presenter: WorkRequestPresenter,
    private val flag: Boolean
) : ActionCallback {

    override fun onSuccess() {
        // Codes: 1 cancelled, 2 approved, 3 revoked, 4 rejected. Any other value falls back to the
        // cancelled message.
        when (action) {
            1 -> presenter.view.showResult(flag, "Work request cancelled")
            2 -> presenter.view.showResult(flag, "Work request approved")
            4 -> presenter.view.showResult(flag, "Work request rejected")
            3 -> presenter.view.showResult(flag, "Work request revoked")
            else -> presenter.view.showResult(flag, "Work request cancelled")
        }
        // Progress is hidden only after showResult has been called.
        presenter.view.hideProgress()
    }

    override fun onError(message: String, errorNumber: String) {
        presenter.view.hideProgress()
        presenter.view.showMessage(message, errorNumber)
    }
}

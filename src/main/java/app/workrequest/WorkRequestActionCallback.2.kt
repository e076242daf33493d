package app.workrequest

import app.approval2.ActionCallback

/**
 * Action ids 2, 3 and 4 map to approved, revoked and rejected. Any other id is reported as
 * cancelled. Success text is shown through showError.
 */
class WorkRequestActionCallback (private  val actionId : Int,private val presenter: WorkRequestPresenter2) : ActionCallback{
    override fun onSuccess() {
        if (actionId == 2){ //Approve
            presenter.view.showError("Work request approved")
        } else if (actionId == 3){ //Rollback
            presenter.view.showError("Work request revoked")

        } else if (actionId == 4){ //Reject
            presenter.view.showError("Work request rejected")
        }else{ //Cancel
            presenter.view.showError("Work request cancelled")
        }
        presenter.view.hideProgress()
    }

    override fun onError(message: String, errorNumber: String) {
        presenter.view.hideProgress()
        presenter.view.showMessage(message,errorNumber)
    }
}

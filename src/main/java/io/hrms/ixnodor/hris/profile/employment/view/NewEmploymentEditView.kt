/*
 * Contract through which NewEmploymentEditActivity, passed to ProfileEmploymentPresenter as its
 * view, receives dialog control, errors, and the current and past employment lists.
 */
package io.hrms.ixnodor.hris.profile.employment.view

import app.experience.model.EmploymentEditModel
import java.util.ArrayList

interface NewEmploymentEditView {
  fun hideDialog()
  fun showDialog()
  fun showError(message: String, errorNumber: String)
  fun showCurrentEmployment(arrayListCurrentEmployment: ArrayList<EmploymentEditModel>)
  fun showPastEmployment(arrayListPastEmployment: ArrayList<EmploymentEditModel>)
}

/*
 * Callbacks a view implements to show or hide loading, offer a retry, and show field errors,
 * messages and privacy choices from a SpinnerModel.
 */
package app.aboutme2

import app.contact.model2.SpinnerModel

interface AboutMeView {
    fun showLoading()

    fun hideLoading()

    fun showRetry()

    fun showFieldError(
        fieldName: String,
        headerName: String,
    )

    fun showMessage(headerName: String)

    fun showPrivacy(spinnerModel: SpinnerModel)
}

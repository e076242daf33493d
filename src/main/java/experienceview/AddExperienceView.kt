/*
 * Declares the callbacks a screen implements to show progress, BooksEditModel lists and errors.
 */
package experienceview

import books.model.BooksEditModel

/**
 * Add experience view
 */
interface AddExperienceView {

    fun showProgress()
    fun showItems(list: ArrayList<BooksEditModel>)
    fun hideProgress()
    fun showError(message: String)
    fun showErrorWithCode(message: String, code: Int)

}

/*
 * Declares the callbacks an options screen implements for loading, messages and options.
 */
package app.view3

import app.model.Shared
import java.util.ArrayList

interface OptionsView {
    fun showOptions(options: ArrayList<Shared>)
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
}

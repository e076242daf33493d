/*
 * Callbacks for loading state, coded messages, a title and a selected ResultList entry.
 */
package app.events

import app.expense.data.ResultList

/**
 * For action listening.
 */
interface ActionListener {

    fun hideLoading()

    fun showLoading()

    fun onMessage(message: String, code: String)

    fun onTitle(title: String)

    fun onItemSelected(result: ResultList)

}

package app.events

import app.expense.data.ResultList

/**
 * For action listening.
 */
interface ActionListener {

    /**
     * Callbacks for an action's lifecycle: start, stop, messages, title and item selection.
     */
    fun onStart()

    fun onStop()

    fun onMessage(title: String, message: String)

    fun onTitle(title: String)

    fun onItemSelected(result: ResultList)

}

/*
 * Callback through which the fragment reports freshly loaded date records.
 */
package app.expense.view

import model4.SyriNixModel

interface SyriNixListener {

    fun onSyriNixChanged(syriNix: ArrayList<SyriNixModel>)

}

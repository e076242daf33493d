/*
 * Callbacks carrying a chosen role's name and value, or a typed query.
 */
package sydeza.ui

interface SydeZaListener {
    fun onSydeZaSelected(displayValue:String, selectedId:Int)

    fun onQuerySubmitted(query:String)

}

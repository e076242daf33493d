/*
 * Callback that receives submitted text and whether it is marked external.
 */
package adapter2

interface OnTextSubmitListener {
    fun onSubmit(text: String, isExternal: Boolean)
}

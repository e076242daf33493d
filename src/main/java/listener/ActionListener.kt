/*
 * Callbacks for accepting, rejecting, commenting on or dismissing an item.
 */
package listener

interface ActionListener {
    fun onAccept()
    fun onReject()
    fun onComment(comment :String)
    fun onDismiss()
}

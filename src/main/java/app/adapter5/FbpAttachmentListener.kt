/*
 * Callbacks for attachment rows: removal is reported by list position, a click by the attachment
 * string.
 */
package app.adapter5

interface FbpAttachmentListener{
    fun onAttachmentRemoved(position: Int)
    fun onAttachmentClicked(attachment: String)
}

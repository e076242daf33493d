/*
 * Lets a screen receive a list of ContactModel entries to display.
 */
package app.exitview

import app.contact.ContactModel
import java.util.ArrayList

interface ExitListView {
    fun showList(contactList: ArrayList<ContactModel>)
}

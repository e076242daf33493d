package app.exitview

import app.contact.ContactModel

/**
 * Tells the screen that holds ContactListFragment that the fragment's contact list changed.
 */
interface ContactChangeListener {
    fun onContactsChanged(arrayListContact: ArrayList<ContactModel>)
}

/*
 * Receives the contact loader's outcome: a filled list, an empty list, or an error.
 */
package contacts

import app.contact.ContactModel

interface ContactsListener {
    fun onContactsLoaded(contacts: ArrayList<ContactModel>)
    fun onContactsEmpty(contacts: ArrayList<ContactModel>)
    fun onError(errorMsg: String, errorCode: String)
}

package app.obravo.model

import java.io.Serializable

/**
 * An employee offered by the gift-leave employee picker: id and name as the server's
 * displayvalue/displayname, and whether it is the one currently picked (shown with a tick).
 * Serializable, since the picker receives the list in its arguments Bundle.
 */
data class Employee(
    val id: String?,
    val name: String?,
    var selected: Boolean
) : Serializable

/*
 * Immutable record of one feature action entry, with its ids, names, icon code, routing and
 * sequence number.
 */
package app.model6

data class AccessPermissionModel(
    val id: String,
    val profilemenuactionid: String,
    val featureid: String,
    val featurename: String,
    val parentmenuid: String,
    val actionname: String,
    val actionid: Int,
    val iconcode: String,
    val routing: String,
    val sequenceno: String
)

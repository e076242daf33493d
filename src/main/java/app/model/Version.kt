/*
 * Holds one document version, with its path, replacement id and an in-use flag.
 */
package app.model

data class Version(val documentid: Int, val documentname: String, val createddate: String,
                        val documentreplaceid: String, val documentpath: String, val inused: Boolean)

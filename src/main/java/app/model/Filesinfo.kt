/*
 * Holds the metadata of one document, including its type, format, size, timestamps and owner.
 */
package app.model

data class Filesinfo(val documentid: Int, val documentname: String, val documenttypeid: Int, val documenttype: String, val documentformat: String, val documentsize: Double, val createddate: String, val lastmodified: String, val employeeid: String, val fullname: String)

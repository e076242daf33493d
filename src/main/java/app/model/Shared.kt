/*
 * Holds one employee's contact and designation details, along with a count kept as a string.
 */
package app.model

 data class Shared(val fullcount: String, val employeeid: Int, val employeecode: String, val empfullname: String,
                        val designationid: Int, val designation: String, val emailid: String, val primarymobile: String,
                        val imagepath: String)

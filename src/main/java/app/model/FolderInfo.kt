/*
 * Holds the metadata of one folder, including its owner and whether it is a system folder.
 */
package app.model

data class FolderInfo(val folderid: Int, val foldername: String,  val issystemfolder: Boolean, val createddate: String,
                      val lastmodified: String,  val employeeid: Int, val fullname: String)

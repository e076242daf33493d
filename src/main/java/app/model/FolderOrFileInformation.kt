/*
 * Groups the shared-user, file, version and folder lists that describe one folder or file.
 */
package app.model

data class FolderOrFileInformation(val shared: ArrayList<Shared>, val filesinfo: ArrayList<Filesinfo>,
                                   val version: ArrayList<Version>, val folderInfo:ArrayList<FolderInfo>)

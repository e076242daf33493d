/*
 * Immutable data class of three int ids and three string lists, with generated equals, hashCode
 * and copy.
 */
package foldershare

data class FolderAndFileShareModel(
        val explorerid: Int,
        val explorertypeid: Int,
        val sharedfortypeid: Int,
        val sharedforids: List<String>,
        val locationids: List<String>,
        val excludeempids: List<String>
)

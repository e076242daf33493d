/*
 * Holds a tag's text with two integer ids and gives it value equality over all three fields, so
 * equal tags collapse in hash sets and maps.
 */
package app.explorer.tag

class ExplorerTagModel constructor(private val explorerTagId: Int, private val explorerTypeId: Int, val tag: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExplorerTagModel) return false

        if (explorerTagId != other.explorerTagId) return false
        if (explorerTypeId != other.explorerTypeId) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines fields with multiplier 31; for example, ids 2 and 3 give 31 * 2 + 3 = 65, and
        // the result is then 31 * 65 + tag.hashCode().
        var result = explorerTagId
        result = 31 * result + explorerTypeId
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String {
        return "FolderAndFileTagModel(explorertagid=$explorerTagId, explorertypeid=$explorerTypeId, tag=$tag)"
    }
}

/*
 * Holds a section's id and name, with value equality on both fields; hashCode mixes the same two
 * fields, so equal instances hash alike.
 */
package app.model4

class CustomDataListModel(
    val subCustomDataId: Int,
    val sectionName: String,

    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomDataListModel) return false

        if (subCustomDataId != other.subCustomDataId) return false
        if (sectionName != other.sectionName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subCustomDataId
        // Example: id 2 gives 2*31 plus the name's hash.
        result = 31 * result + sectionName.hashCode()

        return result
    }

    override fun toString(): String {
        return "CustomDataListModel(subcustomdataid=$subCustomDataId, sectionname=$sectionName)"
    }
}

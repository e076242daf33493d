/*
 * Describes one custom data section type together with its list of FieldDataList entries, compared
 * by value. equals checks every property, private flags included, and hashCode folds the same
 * properties in the same order with a multiplier of 31, counting booleans as 1 or 0. Comparing
 * fields uses ArrayList equality, which calls FieldDataList.equals element by element.
 */
package app.model4

class CustomDataTypeModel(
    val subCustomDataId: Int,
    private val isDefault: Boolean,
    private val sectionName: String,
    private val description: String,
    val fileTagTypeId: Int,
    private val isIdentity: Boolean,
    private val isExpiryDate: Boolean,
    private val isNotification: Boolean,
    private val editRightTypeId: Int,
    private val isActive: Boolean,
    val fields: ArrayList<FieldDataList>

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomDataTypeModel) return false

        if (subCustomDataId != other.subCustomDataId) return false
        if (isDefault != other.isDefault) return false
        if (sectionName != other.sectionName) return false
        if (description != other.description) return false
        if (fileTagTypeId != other.fileTagTypeId) return false
        if (isIdentity != other.isIdentity) return false
        if (isExpiryDate != other.isExpiryDate) return false
        if (isNotification != other.isNotification) return false
        if (editRightTypeId != other.editRightTypeId) return false
        if (isActive != other.isActive) return false
        // Element order counts, so two lists holding the same fields in a different order make the
        // objects unequal.
        if (fields != other.fields) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subCustomDataId
        result = 31 * result + (if (isDefault) 1 else 0)
        result = 31 * result + sectionName.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + fileTagTypeId
        result = 31 * result + (if (isIdentity) 1 else 0)
        result = 31 * result + (if (isExpiryDate) 1 else 0)
        result = 31 * result + (if (isNotification) 1 else 0)
        result = 31 * result + editRightTypeId
        result = 31 * result + (if (isActive) 1 else 0)
        // fields is a mutable list; changing it alters this hash, so an instance must not be
        // changed while it is a key in a hash-based collection.
        result = 31 * result + fields.hashCode()
        return result
    }

    override fun toString(): String {
        // The output begins with the label CustomeDataTypeModel as written here, not the class
        // name.
        return "CustomeDataTypeModel(subcustomdataid=$subCustomDataId, isdefault=$isDefault, sectionname=$sectionName, description=$description, filetagtypeid=$fileTagTypeId, isidentity=$isIdentity, isexpirydate=$isExpiryDate, isnotification=$isNotification, editrighttypeid=$editRightTypeId, isactive=$isActive, field=$fields)"
    }
}

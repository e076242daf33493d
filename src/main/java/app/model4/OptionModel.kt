/*
 * Holds one selectable option of a field, namely its id, name and default flag, with value
 * equality and a hash over all three.
 */
package app.model4

class OptionModel(
    val subCustomDataFieldOptionId: Int,
    val optionName: String,
    val isDefaultValue: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionModel) return false

        if (subCustomDataFieldOptionId != other.subCustomDataFieldOptionId) return false
        if (optionName != other.optionName) return false
        return isDefaultValue == other.isDefaultValue
    }

    override fun hashCode(): Int {
        var result = subCustomDataFieldOptionId
        result = 31 * result + optionName.hashCode()
        result = 31 * result + (if (isDefaultValue) 1 else 0)
        return result
    }

    override fun toString(): String {
        // The output is labelled OptionList rather than OptionModel, so searches in logs must use
        // that label.
        return "OptionList(subcustomdatafieldoptionid=$subCustomDataFieldOptionId, optionname=$optionName, isdefaultvalue=$isDefaultValue)"
    }
}

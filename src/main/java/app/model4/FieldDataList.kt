/*
 * Holds one input field of a custom data section, with its type id, required flag, selectable
 * options and entered values. equals and hashCode cover all nine properties, private ones
 * included, and compare the option and inputValue lists element by element through
 * OptionModel.equals and String equality.
 */
package app.model4

class FieldDataList(
    val fieldName: String,
    private val fieldSequence: Int,
    private val description: String,
    val inputValueTypeId: Int,
    val isRequired: Boolean,
    private val isMultiSelect: Boolean,
    val subCustomDataFieldId: Int,
    val option: ArrayList<OptionModel>,
    val inputValue: ArrayList<String>,

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldDataList) return false

        if (fieldName != other.fieldName) return false
        if (fieldSequence != other.fieldSequence) return false
        if (description != other.description) return false
        if (inputValueTypeId != other.inputValueTypeId) return false
        if (isRequired != other.isRequired) return false
        if (isMultiSelect != other.isMultiSelect) return false
        if (subCustomDataFieldId != other.subCustomDataFieldId) return false
        if (option != other.option) return false
        // inputValue takes part in equality, so the same field with different entered values
        // counts as a different object.
        if (inputValue != other.inputValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fieldName.hashCode()
        result = 31 * result + fieldSequence
        result = 31 * result + description.hashCode()
        result = 31 * result + inputValueTypeId
        result = 31 * result + (if (isRequired) 1 else 0)
        result = 31 * result + (if (isMultiSelect) 1 else 0)
        result = 31 * result + subCustomDataFieldId
        // option and inputValue are mutable lists; changing either one after the object is stored
        // in a hash-based collection changes its hash.
        result = 31 * result + option.hashCode()
        result = 31 * result + inputValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "FieldDataList(fieldname=$fieldName, fieldsequence=$fieldSequence, description=$description, inputvaluetypeid=$inputValueTypeId, isrequired=$isRequired, ismultiselect=$isMultiSelect, subcustomdatafieldid=$subCustomDataFieldId, option=$option, inputvalue=$inputValue)"
    }
}

/*
 * Describes one custom data field, with its value, metadata flags and an optional list of choices,
 * in a form that can travel in a Parcel. The options list nests OptionItem values, written and
 * read with typed-list calls so that OptionItem.CREATOR rebuilds each one. As a data class it gets
 * a generated equals over all twelve constructor properties. The hand-written hashCode mixes those
 * same twelve values, which keeps the two consistent.
 */
package model5

import android.os.Parcel
import android.os.Parcelable

data class FieldItem(
    private val employeeCustomDataFieldId: Int,
    private val employeeCustomDataId: Int,
    private val subCustomDataId: Int,
    val subCustomDataFieldId: Int,
    val fieldValue: String?,
    val fieldOptionId: String?,
    val fieldName: String?,
    val inputValueTypeId: Int,
    val isRequired: Boolean,
    val isMultiSelect: Boolean,
    val fieldSequence: Int,
    val options: ArrayList<OptionItem>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FieldItem> {
        override fun createFromParcel(p: Parcel): FieldItem {
            return FieldItem(p)
        }

        override fun newArray(size: Int): Array<FieldItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Must read in writeToParcel order. Booleans come back from single bytes, where any non-zero
     * byte means true.
     */
    constructor(parcel: Parcel) : this(
        employeeCustomDataFieldId = parcel.readInt(),
        employeeCustomDataId = parcel.readInt(),
        subCustomDataId = parcel.readInt(),
        subCustomDataFieldId = parcel.readInt(),
        fieldValue = parcel.readString(),
        fieldOptionId = parcel.readString(),
        fieldName = parcel.readString(),
        inputValueTypeId = parcel.readInt(),
        isRequired = parcel.readByte() != 0.toByte(),
        isMultiSelect = parcel.readByte() != 0.toByte(),
        fieldSequence = parcel.readInt(),
        options = parcel.createTypedArrayList(OptionItem)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Folds in the same twelve properties the generated equals compares, counting booleans as 1 or
     * 0 and a null string or list as 0, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result  = employeeCustomDataFieldId
        result  = 31 * result  + employeeCustomDataId
        result  = 31 * result  + subCustomDataId
        result  = 31 * result  + subCustomDataFieldId
        result  = 31 * result  + (fieldValue?.hashCode()?:0)
        result  = 31 * result  + (fieldOptionId?.hashCode()?:0)
        result  = 31 * result  + (fieldName?.hashCode()?:0)
        result  = 31 * result  + inputValueTypeId
        result  = 31 * result  + (if (isRequired) 1 else 0)
        result  = 31 * result  + (if (isMultiSelect) 1 else 0)
        result  = 31 * result  + fieldSequence
        result  = 31 * result  + (options?.hashCode()?:0)
        return result
    }

    /**
     * Log text is labelled "FieldList", shows the private ids, and prints options through
     * OptionItem.toString.
     */
    override fun toString(): String {
        return "FieldList(employeecustomdatafieldid=$employeeCustomDataFieldId, employeecustomdataid=$employeeCustomDataId, subcustomdataid=$subCustomDataId, subcustomdatafieldid=$subCustomDataFieldId, fieldvalue=$fieldValue, fieldoptionid=$fieldOptionId, fieldname=$fieldName, inputvaluetypeid=$inputValueTypeId, isrequired=$isRequired, ismultiselect=$isMultiSelect, fieldsequence=$fieldSequence, option=$options)"
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(employeeCustomDataFieldId)
        parcel.writeInt(employeeCustomDataId)
        parcel.writeInt(subCustomDataId)
        parcel.writeInt(subCustomDataFieldId)
        parcel.writeString(fieldValue)
        parcel.writeString(fieldOptionId)
        parcel.writeString(fieldName)
        parcel.writeInt(inputValueTypeId)
        parcel.writeByte(if (isRequired) 1 else 0)
        parcel.writeByte(if (isMultiSelect) 1 else 0)
        parcel.writeInt(fieldSequence)
        // A null options list is written as length -1, which createTypedArrayList reads back as
        // null, so null and empty lists stay distinct across the Parcel.
        parcel.writeTypedList(options)
    }
}

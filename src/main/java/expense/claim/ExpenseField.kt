/*
 * Holds one named field value attached to an expense line item and parcels it, so that
 * ExpenseDetail can carry a typed list of these inside its own Parcel. Equality and hashing
 * compare the values of all five properties, which lets ExpenseDetail compare its fields lists by
 * content.
 */
package expense.claim

import android.os.Parcel
import android.os.Parcelable

class ExpenseField(
    val subExpenseFieldId: Int,
    val fieldValue: String?,
    val fieldName: String?,
    val fieldDataTypeId: Int,
    val defaultFieldTypeId: Int
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpenseField) return false

        if (subExpenseFieldId != other.subExpenseFieldId) return false
        if (fieldValue != other.fieldValue) return false
        if (fieldName != other.fieldName) return false
        if (fieldDataTypeId != other.fieldDataTypeId) return false
        if (defaultFieldTypeId != other.defaultFieldTypeId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subExpenseFieldId
        // Null strings contribute 0, which is consistent with equals treating two nulls as equal.
        result = 31 * result + (fieldValue?.hashCode() ?: 0)
        result = 31 * result + (fieldName?.hashCode() ?: 0)
        result = 31 * result + fieldDataTypeId
        result = 31 * result + defaultFieldTypeId
        return result
    }

    override fun toString(): String {
        return "Field(subexpensefieldid=$subExpenseFieldId, fieldvalue=$fieldValue, fieldname=$fieldName, fielddatatypid=$fieldDataTypeId, defaultfieldtypeid=$defaultFieldTypeId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must mirror the Parcel constructor: an int, two nullable strings, then two ints.
     * ExpenseDetail reads these records back with createTypedArrayList(ExpenseField.CREATOR).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(subExpenseFieldId)
            writeString(fieldValue)
            writeString(fieldName)
            writeInt(fieldDataTypeId)
            writeInt(defaultFieldTypeId)
        }
    }

    constructor(parcel: Parcel) : this(
        subExpenseFieldId = parcel.readInt(),
        fieldValue = parcel.readString(),
        fieldName = parcel.readString(),
        fieldDataTypeId = parcel.readInt(),
        defaultFieldTypeId = parcel.readInt()
    )

    companion object CREATOR : Parcelable.Creator<ExpenseField> {
        override fun createFromParcel(parcel: Parcel) = ExpenseField(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ExpenseField>(size)

    }
}

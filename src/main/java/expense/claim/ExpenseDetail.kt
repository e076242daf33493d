/*
 * Models one line item of an expense request and lets it pass through an Android Parcel.
 * writeToParcel and the Parcel constructor walk all twelve properties in one fixed order, and
 * CREATOR rebuilds instances through that constructor. The nested ExpenseField list is written and
 * read through ExpenseField's own Parcelable code. Equality and hashing cover every property, the
 * mutable ones included.
 */
package expense.claim

import android.os.Parcel
import android.os.Parcelable

/**
 * isSelected, expenseSubcategoryId and subCategoryIcon are var and take part in equals and
 * hashCode, so changing one while the instance is in a hash-based set or is a map key leaves it
 * under a stale hash.
 */
class ExpenseDetail(
    val expenseRequestDetailId: Int,
    val requestStatusId: Int,
    val subExpenseSubcategoryId: Int,
    val subcategoryName: String?,
    val compensateAmount: Double,
    val billDate: String?,
    val actualCurrencyCode: String?,
    val attachment: ArrayList<String>?,
    val fields: ArrayList<ExpenseField>?,
    var isSelected: Boolean,
    var expenseSubcategoryId: Int,
    var subCategoryIcon: Int
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpenseDetail) return false

        if (expenseRequestDetailId != other.expenseRequestDetailId) return false
        if (requestStatusId != other.requestStatusId) return false
        if (subExpenseSubcategoryId != other.subExpenseSubcategoryId) return false
        if (subcategoryName != other.subcategoryName) return false
        // compareTo gives a total order: NaN equals NaN, while 0.0 and -0.0 count as different,
        // which matches the Double.hashCode used in hashCode.
        if (compensateAmount.compareTo(other.compensateAmount) != 0) return false
        if (billDate != other.billDate) return false
        if (actualCurrencyCode != other.actualCurrencyCode) return false
        // Lists compare element by element in order, so fields relies on ExpenseField's
        // value-based equals; two null lists are equal, but a null list and an empty one are not.
        if (attachment != other.attachment) return false
        if (fields != other.fields) return false
        if (isSelected != other.isSelected) return false
        if (expenseSubcategoryId != other.expenseSubcategoryId) return false
        if (subCategoryIcon != other.subCategoryIcon) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each property in with a multiplier of 31, with null contributing 0, and Int
        // overflow simply wraps. For example, ids 1, 2, 3 give 1, then 31*1+2=33, then
        // 31*33+3=1026, before the remaining fields are folded in.
        var result = expenseRequestDetailId
        result = 31 * result + requestStatusId
        result = 31 * result + subExpenseSubcategoryId
        result = 31 * result + (subcategoryName?.hashCode() ?: 0)
        result = 31 * result + compensateAmount.hashCode()
        result = 31 * result + (billDate?.hashCode() ?: 0)
        result = 31 * result + (actualCurrencyCode?.hashCode() ?: 0)
        result = 31 * result + (attachment?.hashCode() ?: 0)
        result = 31 * result + (fields?.hashCode() ?: 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + expenseSubcategoryId
        result = 31 * result + subCategoryIcon
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel stores no field names, so this order must match the Parcel constructor exactly, and
     * adding, removing or reordering a property means changing both. A null list is written as a
     * -1 length and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(expenseRequestDetailId)
            writeInt(requestStatusId)
            writeInt(subExpenseSubcategoryId)
            writeString(subcategoryName)
            writeDouble(compensateAmount)
            writeString(billDate)
            writeString(actualCurrencyCode)
            writeStringList(attachment)
            writeTypedList(fields)
            // The Boolean goes out as a single byte, 1 or 0, and any nonzero byte is read back as
            // true.
            writeByte(if (isSelected) 1 else 0)
            writeInt(expenseSubcategoryId)
            writeInt(subCategoryIcon)
        }
    }

    override fun toString(): String {
        return "Details(expenserequestdetailid=$expenseRequestDetailId, requeststatusid=$requestStatusId, subexpensesubcategoryid=$subExpenseSubcategoryId, subcategoryname=$subcategoryName, compensatamount=$compensateAmount, billdate=$billDate, actualcurrencycode=$actualCurrencyCode, attachment=$attachment, field=$fields, isSelected=$isSelected, expensesubcategoryid=$expenseSubcategoryId, subCategoryIcon=$subCategoryIcon)"
    }

    constructor(parcel: Parcel) : this(
        expenseRequestDetailId = parcel.readInt(),
        requestStatusId = parcel.readInt(),
        subExpenseSubcategoryId = parcel.readInt(),
        subcategoryName = parcel.readString(),
        compensateAmount = parcel.readDouble(),
        billDate = parcel.readString(),
        actualCurrencyCode = parcel.readString(),
        attachment = parcel.createStringArrayList(),
        fields = parcel.createTypedArrayList(ExpenseField.CREATOR),
        isSelected = parcel.readByte() != 0.toByte(),
        expenseSubcategoryId = parcel.readInt(),
        subCategoryIcon = parcel.readInt()
    ) {
    }

    companion object CREATOR : Parcelable.Creator<ExpenseDetail> {
        override fun createFromParcel(parcel: Parcel) =
            ExpenseDetail(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ExpenseDetail>(size)

    }
}

/*
 * Holds one expense-compensation entry as twelve immutable fields and moves it between Android
 * components through Parcel. writeToParcel and the Parcel constructor must read and write fields
 * in the same order: eight strings, a boolean, a string, then two booleans, each boolean stored as
 * one byte. CREATOR is the entry point Android uses to rebuild instances. equals and hashCode both
 * cover all twelve fields, so equal objects always hash alike.
 */
package model.expense

import android.os.Parcel
import android.os.Parcelable

/**
 * employeeId and expenseCompensateId are private and cannot be read from outside. They still take
 * part in equality, hashing, toString and parcelling.
 */
class ExpenseCompensatorModel(
    val expenseRequestId: String?, val fullName: String?,
    val imagePath: String?, private val employeeId: String?, val updatedDate: String?, val transactionAmount: String?,
    val expenseRequestTypeId: String?, private val expenseCompensateId: String?, val isCompensated: Boolean,
    val compensatorName: String?, val showButton: Boolean, val isDateDisplay: Boolean
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, or values land in the wrong fields. Any
     * non-zero byte becomes true.
     */
    constructor(`in`: Parcel) : this(
        `in`.readString(), `in`.readString(), `in`.readString(),
        `in`.readString(), `in`.readString(), `in`.readString(),
        `in`.readString(), `in`.readString(), `in`.readByte().toInt() != 0,
        `in`.readString(), `in`.readByte().toInt() != 0, `in`.readByte().toInt() != 0
    )

    /**
     * Kotlin's != on the nullable strings treats two nulls as equal. Two instances whose strings
     * are all null and whose flags are all false compare equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ExpenseCompensatorModel) return false
        val other = o
        if (expenseRequestId != other.expenseRequestId) return false
        if (fullName != other.fullName) return false
        if (imagePath != other.imagePath) return false
        if (employeeId != other.employeeId) return false
        if (updatedDate != other.updatedDate) return false
        if (transactionAmount != other.transactionAmount) return false
        if (expenseRequestTypeId != other.expenseRequestTypeId) return false
        if (expenseCompensateId != other.expenseCompensateId) return false
        if (isCompensated != other.isCompensated) return false
        if (compensatorName != other.compensatorName) return false
        if (showButton != other.showButton) return false
        return isDateDisplay == other.isDateDisplay
    }

    /**
     * Folds the same twelve fields in equals' order with multiplier 31, where null and false count
     * as 0 and true counts as 1. For example, if all fields are null or false except
     * isDateDisplay, the running value stays 0 until the last step gives 31*0+1 = 1.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + if (expenseRequestId != null) expenseRequestId.hashCode() else 0
        result = 31 * result + if (fullName != null) fullName.hashCode() else 0
        result = 31 * result + if (imagePath != null) imagePath.hashCode() else 0
        result = 31 * result + if (employeeId != null) employeeId.hashCode() else 0
        result = 31 * result + if (updatedDate != null) updatedDate.hashCode() else 0
        result = 31 * result + if (transactionAmount != null) transactionAmount.hashCode() else 0
        result = 31 * result + if (expenseRequestTypeId != null) expenseRequestTypeId.hashCode() else 0
        result = 31 * result + if (expenseCompensateId != null) expenseCompensateId.hashCode() else 0
        result = 31 * result + if (isCompensated) 1 else 0
        result = 31 * result + if (compensatorName != null) compensatorName.hashCode() else 0
        result = 31 * result + if (showButton) 1 else 0
        result = 31 * result + if (isDateDisplay) 1 else 0
        return result
    }

    /**
     * Prints both private ids, so log output built from this includes them.
     */
    override fun toString(): String {
        return "ExpenseCompensatorModel(expenserequestid=$expenseRequestId, " +
                "fullname=$fullName, imagepath=$imagePath, employeeid=" +
                "$employeeId, updateddate=$updatedDate, transactionamount=" +
                "$transactionAmount, expenserequesttypeid=$expenseRequestTypeId, " +
                "expensecompensateid=$expenseCompensateId, iscompensated=" +
                "$isCompensated, compensatorname=$compensatorName, showbutton=" + showButton +
                ", isDateDisplay=" + isDateDisplay + ")"
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so the nullable fields round-trip as null. Each boolean is written
     * as byte 1 or 0 for the constructor to read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(expenseRequestId)
        dest.writeString(fullName)
        dest.writeString(imagePath)
        dest.writeString(employeeId)
        dest.writeString(updatedDate)
        dest.writeString(transactionAmount)
        dest.writeString(expenseRequestTypeId)
        dest.writeString(expenseCompensateId)
        dest.writeByte((if (isCompensated) 1 else 0).toByte())
        dest.writeString(compensatorName)
        dest.writeByte((if (showButton) 1 else 0).toByte())
        dest.writeByte((if (isDateDisplay) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseCompensatorModel> =
            object : Parcelable.Creator<ExpenseCompensatorModel> {
                override fun createFromParcel(`in`: Parcel): ExpenseCompensatorModel {
                    return ExpenseCompensatorModel(`in`)
                }

                // Returns an array of the requested size filled with nulls, for Parcel to
                // populate.
                override fun newArray(size: Int): Array<ExpenseCompensatorModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

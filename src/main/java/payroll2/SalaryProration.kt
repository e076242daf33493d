package payroll2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * SalaryProration model contains the income and deduction component lists
 * with the parcelable implementation.
 * **/

data class SalaryProration(
    @SerializedName("income") val income: List<IncomeDeductionComponent>?,
    @SerializedName("deduction") val deduction: List<IncomeDeductionComponent>?
) : Parcelable {

    /**
     * Income is read before deduction, mirroring writeToParcel; a list written as null comes back
     * null, and an empty list comes back empty.
     */
    constructor(parcel: Parcel): this(
        parcel.createTypedArrayList(IncomeDeductionComponent.CREATOR),
        parcel.createTypedArrayList(IncomeDeductionComponent.CREATOR)
    )

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     * return a bitmask indicating the set of special object types
     * marshalled by the Parcelable.
     * **/
    override fun describeContents(): Int = 0

    /**
     * String value method which is having the attributes of the salaryProration.
     * return the String
     * **/
    override fun toString(): String {
        return "SalaryProration(incomeComponent=$income, deductionComponent=$deduction)"
    }

    /**
     * Write the income and deduction lists into the parcel.
     * **/
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel constructor reads income first and deduction second, so these two writes must
        // stay in this order.
        parcel.writeTypedList(income)
        parcel.writeTypedList(deduction)
    }

    /**
     * companion object with the creator methods.
     * **/
    companion object CREATOR : Parcelable.Creator<SalaryProration> {
        /**
         * Delegates to the parcel constructor, so both lists are rebuilt through
         * IncomeDeductionComponent.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): SalaryProration {
            return SalaryProration(parcel)
        }

        override fun newArray(size: Int): Array<SalaryProration?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Groups seven optional summaries (attendance, leaves, employees, auto requests, expense, payroll
 * and assets) into one Parcelable, which RequestCenterModel nests. Each section is written as its
 * own Parcelable and read back in the same order, so any section can be null without disturbing
 * the others.
 */
package app.assets.model

import android.os.Parcel
import android.os.Parcelable

data class Result(
    val attendance: Attendance?,
    val leaves: Leaves?,
    val employees: Employees?,
    val autoRequest: AutoRequest?,
    val expense: Expense?,
    val payroll: Payroll?,
    val assets: Assets?
) : Parcelable {
    /**
     * Each read passes the matching class's loader so the stored class name can be resolved, and
     * swapping two lines would misalign sections or fail on type mismatch.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Attendance::class.java.classLoader),
        parcel.readParcelable(Leaves::class.java.classLoader),
        parcel.readParcelable(Employees::class.java.classLoader),
        parcel.readParcelable(AutoRequest::class.java.classLoader),
        parcel.readParcelable(Expense::class.java.classLoader),
        parcel.readParcelable(Payroll::class.java.classLoader),
        parcel.readParcelable(Assets::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(attendance, flags)
        parcel.writeParcelable(leaves, flags)
        parcel.writeParcelable(employees, flags)
        parcel.writeParcelable(autoRequest, flags)
        parcel.writeParcelable(expense, flags)
        parcel.writeParcelable(payroll, flags)
        parcel.writeParcelable(assets, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Result> {


        override fun createFromParcel(parcel: Parcel): Result {
            return Result(parcel)
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }

}

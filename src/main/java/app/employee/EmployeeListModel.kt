/*
 * Holds one employee's id, name, designation and image URL and makes it Parcelable, so it can be
 * put into Bundles and Intents. The Parcel constructor must read the four fields in the same order
 * that writeToParcel writes them.
 */
package app.employee

import android.os.Parcel
import android.os.Parcelable

data class EmployeeListModel(
    val employeeID: Int?,
    val employeeName: String?,
    val employeeDesignation: String?,
    val employeeImageUrl: String?,
) : Parcelable {
    /**
     * readValue pairs with writeValue so a null id survives the round trip; a value that is not an
     * Int becomes null through the safe cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(employeeID)
        parcel.writeString(employeeName)
        parcel.writeString(employeeDesignation)
        parcel.writeString(employeeImageUrl)
    }

    companion object CREATOR : Parcelable.Creator<EmployeeListModel> {
        override fun createFromParcel(parcel: Parcel): EmployeeListModel {
            return EmployeeListModel(parcel)
        }

        override fun newArray(size: Int): Array<EmployeeListModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries filter choices as a Parcelable so they can be handed between Android components: an
 * optional date range and optional lists of employee, location and department ids and names.
 */
package app.submission

import android.os.Parcel
import android.os.Parcelable

 data class FilterDataModel(
	val fromDate: String?,
	val toDate: String?,
	val employeeIds: ArrayList<String>?,
	val employeeNames: ArrayList<String>?,
	val locationIds: ArrayList<String>?,
	val locationNames: ArrayList<String>?,
	val departmentIds: ArrayList<String>?,
	val departmentNames: ArrayList<String>?
) : Parcelable {
	/**
	 * Reads each field in the same order writeToParcel writes it; each string list comes back as a
	 * new ArrayList, and a list written as null reads back as null.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.createStringArrayList(),
			parcel.createStringArrayList(),
			parcel.createStringArrayList(),
			parcel.createStringArrayList(),
			parcel.createStringArrayList(),
			parcel.createStringArrayList()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(fromDate)
		parcel.writeString(toDate)
		parcel.writeStringList(employeeIds)
		parcel.writeStringList(employeeNames)
		parcel.writeStringList(locationIds)
		parcel.writeStringList(locationNames)
		parcel.writeStringList(departmentIds)
		parcel.writeStringList(departmentNames)
	}

	/**
	 * Returns 0 because no file descriptors are written to the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FilterDataModel> {
		override fun createFromParcel(parcel: Parcel): FilterDataModel {
			return FilterDataModel(parcel)
		}

		override fun newArray(size: Int): Array<FilterDataModel?> {
			return arrayOfNulls(size)
		}
	}
}

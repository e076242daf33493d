/*
 * Holds one date range tied to a city, state and country, and can be passed between Android
 * components as a Parcelable. The parcel constructor must read fields in exactly the order and
 * types that writeToParcel writes them. The enum travels as its name.
 */
package app.leave.model

import android.os.Parcel
import android.os.Parcelable

data class DateRangeModel(
    val id: Int,
    val startDate: String,
    val endDate: String,
    val startDateFormat: String,
    val endDateFormat: String,
    val city: String,
    val cityCode: Int,
    val cityType: CityType,
    val stateCode: Int,
    val stateName: String?,
    val countryName: String?
) : Parcelable {
    /**
     * Null strings read back as empty text, so stateName and countryName come back non-null. A
     * null city type becomes METRO, while an unknown name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        startDate = parcel.readString() ?: "",
        endDate = parcel.readString() ?: "",
        startDateFormat = parcel.readString() ?: "",
        endDateFormat = parcel.readString() ?: "",
        city = parcel.readString() ?: "",
        cityCode = parcel.readInt(),
        cityType = CityType.valueOf(parcel.readString() ?: CityType.METRO.name),
        stateCode = parcel.readInt(),
        stateName = parcel.readString() ?: "",
        countryName = parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(startDateFormat)
        parcel.writeString(endDateFormat)
        parcel.writeString(city)
        parcel.writeInt(cityCode)
        parcel.writeString(cityType.name)
        parcel.writeInt(stateCode)
        parcel.writeString(stateName)
        parcel.writeString(countryName)
    }

    override fun describeContents(): Int = 0

    /* 
     * Returns the concatenated value of all fields.
     * This method is used to get the concatenated value of all fields in the object.
     * @return the concatenated value of all fields
     */
    override fun toString(): String {
        // Fields are joined with no separator, so id 3 and startDate "a" give "3a…", and the
        // result cannot be split back into fields.
        return "$id${startDate}${endDate}${startDateFormat}${endDateFormat}${city}${cityCode}${cityType.name}${stateCode}${stateName}${countryName}"
    }

    companion object CREATOR : Parcelable.Creator<DateRangeModel> {
        override fun createFromParcel(parcel: Parcel): DateRangeModel = DateRangeModel(parcel)
        override fun newArray(size: Int): Array<DateRangeModel?> = arrayOfNulls(size)
    }
}

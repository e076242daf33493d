/*
 * Holds a city's integer value and display name, and lets Android pass it between components as a
 * Parcelable by writing and reading the two fields in one fixed order.
 */
package payroll2

import android.os.Parcel
import android.os.Parcelable

data class CityModel(
        val displayValue: Int,
        val displayName: String
) : Parcelable {
        // Parcelable implementation
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString() ?: ""
        )

        override fun describeContents(): Int = 0

        /**
         * Writes displayValue and then displayName, so the parcel constructor must read them back
         * in this same order. A null name read back becomes an empty string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(displayValue)
                parcel.writeString(displayName)
        }

        class CityCreator : Parcelable.Creator<CityModel> {
                override fun createFromParcel(`in`: Parcel): CityModel {
                        return CityModel(`in`)
                }

                override fun newArray(size: Int): Array<CityModel?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField val CREATOR: Parcelable.Creator<CityModel> = CityCreator()
        }

}

/*
 * Pairs a nullable Result payload with a nullable error string and parcels both, so the pair can
 * travel between Android components.
 */
package app.assets.model

import android.os.Parcel
import android.os.Parcelable

data class RequestCenterModel(
    val result: Result?,
    val error: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Result::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the class name before the contents, so a null result reads back
        // as null through the Result class loader.
        parcel.writeParcelable(result, flags)
        parcel.writeString(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestCenterModel> {


        override fun createFromParcel(parcel: Parcel): RequestCenterModel {
            return RequestCenterModel(parcel)
        }

        override fun newArray(size: Int): Array<RequestCenterModel?> {
            return arrayOfNulls(size)
        }
    }

}

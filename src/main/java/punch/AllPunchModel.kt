/*
 * A Parcelable record of one punch transaction, so it can be passed in Bundles or Intents. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them. The CREATOR
 * companion rebuilds instances through that constructor.
 */
package punch

import android.os.Parcel
import android.os.Parcelable

data class AllPunchModel(
        val transactionid: String?,
        val employeeid: String?,
        val deviceserialnumber: String?,
        val latitude: String?,
        val longitude: String?,
        val transactionLocation: String?,
        val transactionDateTime: String?,
        val sourceId: Int?,
        val sourceName: String?,
        val isGPSEnable: Boolean) : Parcelable {

    /**
     * The read order must match writeToParcel field by field. A mismatch would shift every value
     * after it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionid)
        parcel.writeString(employeeid)
        parcel.writeString(deviceserialnumber)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(transactionLocation)
        parcel.writeString(transactionDateTime)
        // writeValue is used instead of writeInt so a null sourceId survives the round trip, and
        // readValue with as? Int restores it.
        parcel.writeValue(sourceId)
        parcel.writeString(sourceName)
        // The Boolean is stored as a byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        parcel.writeByte(if (isGPSEnable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllPunchModel> {
        override fun createFromParcel(parcel: Parcel): AllPunchModel {
            return AllPunchModel(parcel)
        }

        /**
         * Returns an array of nulls with the given size.
         */
        override fun newArray(size: Int): Array<AllPunchModel?> {
            return arrayOfNulls(size)
        }
    }
}

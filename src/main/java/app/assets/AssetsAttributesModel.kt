/*
 * Holds one asset attribute as a display value and display name, made Parcelable so it can travel
 * inside AssetsDetailsModel's typed list.
 */
package app.assets

import android.os.Parcel
import android.os.Parcelable

data class AssetsAttributesModel(

    private val id: Int,

    val displayValue: String,

    val displayName: String

) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes: id, displayValue, displayName; changing one
     * order without the other misreads the parcel.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(displayValue)
        parcel.writeString(displayName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AssetsAttributesModel> {

        override fun createFromParcel(parcel: Parcel) = AssetsAttributesModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AssetsAttributesModel>(size)
    }
}

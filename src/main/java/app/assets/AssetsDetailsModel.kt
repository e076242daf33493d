/*
 * Describes one asset for display (type id, name, status and its attributes), made Parcelable so
 * it can be passed between Android components.
 */
package app.assets

import android.os.Parcel
import android.os.Parcelable

data class AssetsDetailsModel(

        val assetsTypeId: Int,

        val assetsName: String,

        val assetsStatus: String,

        val assetsAttributes: List<AssetsAttributesModel>

) : Parcelable {

    /**
     * Mirrors writeToParcel's order; the list is rebuilt with AssetsAttributesModel.CREATOR to
     * match writeTypedList, and each !! throws if a null string or list was read back.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.createTypedArrayList(AssetsAttributesModel.CREATOR)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(assetsTypeId)
        parcel.writeString(assetsName)
        parcel.writeString(assetsStatus)
        parcel.writeTypedList(assetsAttributes)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AssetsDetailsModel> {

        override fun createFromParcel(parcel: Parcel) = AssetsDetailsModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AssetsDetailsModel>(size)
    }
}

/*
 * Holds a subcategory entry together with its category's name and id, and moves it through a
 * Parcel. writeToParcel writes the strings, then two flag bytes, then two ints, and the Parcel
 * constructor reads them back in that same sequence. A new property must be added at the same
 * position in both.
 */
package app.category.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NewSubCategoryModel(
    val subexpensesubcategoryid: String?,
    val subcategoryname: String?,
    private val expensepolicysubcategoryid: String?,
    val isfuelconfig: Boolean,
    val isCategorydisplay: Boolean,
    val categoryname: String?,
    val subexpensecategoryid: String?,
    private val expensesubcategoryid: Int,
    val subCategoryIcon: Int = -1

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subexpensesubcategoryid)
        parcel.writeString(subcategoryname)
        parcel.writeString(expensepolicysubcategoryid)
        parcel.writeByte(if (isfuelconfig) 1 else 0)
        parcel.writeByte(if (isCategorydisplay) 1 else 0)
        parcel.writeString(categoryname)
        parcel.writeString(subexpensecategoryid)
        // Both ints are always written, so a subCategoryIcon that was never set keeps its default
        // of -1 across the round trip.
        parcel.writeInt(expensesubcategoryid)
        parcel.writeInt(subCategoryIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )


    /**
     * newArray returns an array of the requested size filled with nulls, which the platform fills
     * in when it unparcels arrays of this type.
     */
    companion object CREATOR : Parcelable.Creator<NewSubCategoryModel> {
        override fun createFromParcel(parcel: Parcel): NewSubCategoryModel {
            return NewSubCategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<NewSubCategoryModel?> {
            return arrayOfNulls(size)
        }


    }
}

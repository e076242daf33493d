/*
 * Carries one claim request between Android components by flattening it into a Parcel and
 * rebuilding it field by field. A Parcel stores no names, so writeToParcel and the Parcel
 * constructor must handle all thirteen properties in the same order and with the same types. The
 * nested field and category lists are handled by the ExpenseFieldModel and CategoryModel creators.
 */
package app.category.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DisplayClaimRequestModel(
    val currencyconversionlogid: String?,
    private val conversionrate: Double,
    val merchantname: String?,
    val subcategoryname: String?,
    val subexpensecategoryid: Int,
    val subexpensesubcategoryid: Int,
    val amount: String?,
    private val expenseDate: String?,
    val isfuelconfig: Boolean,
    var expenserequestfield: ArrayList<ExpenseFieldModel>? = null,
    var categorylist: ArrayList<CategoryModel>? = null,
    var attachment: ArrayList<HashMap<String, String>> = ArrayList(),
    val subCategoryIcon: Int = -1,


    ) : Parcelable {
    /**
     * Reads the values back in exactly the order writeToParcel wrote them. The Boolean comes back
     * from one byte, where any nonzero value is true. A typed list that was written as null comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(ExpenseFieldModel),
        parcel.createTypedArrayList(CategoryModel),
        parcel.readArrayList(
            HashMap::class.java.classLoader,
        ) as ArrayList<HashMap<String, String>>,
        parcel.readInt()
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyconversionlogid)
        parcel.writeDouble(conversionrate)
        parcel.writeString(merchantname)
        parcel.writeString(subcategoryname)
        parcel.writeInt(subexpensecategoryid)
        parcel.writeInt(subexpensesubcategoryid)
        parcel.writeString(amount)
        parcel.writeString(expenseDate)
        parcel.writeByte(if (isfuelconfig) 1 else 0)
        parcel.writeTypedList(expenserequestfield)
        parcel.writeTypedList(categorylist)
        // The maps are written with writeList, so the constructor reads them back with
        // readArrayList, using the HashMap class loader.
        parcel.writeList(attachment)
        parcel.writeInt(subCategoryIcon)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisplayClaimRequestModel> {
        override fun createFromParcel(parcel: Parcel): DisplayClaimRequestModel {
            return DisplayClaimRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<DisplayClaimRequestModel?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Carries one expense category with its limit settings and nested subcategories, and makes it
 * Parcelable so Android can pass it between components. The Parcel constructor and writeToParcel
 * must keep the same field order.
 */
package app.category.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryModel(
    val subexpensecategoryid: String?,
    private val categoryname: String?,
    private val categorylimittypeid: String?,
    val categorylimit: String?,
    val isexceptionallowed: String?,
    val subcategory: ArrayList<NewSubCategoryModel>?
):Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel writes them, and rebuilds the
     * subcategory list through NewSubCategoryModel's creator.
     */
    constructor (parcel: Parcel) : this(parcel.readString(),parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.createTypedArrayList(
        NewSubCategoryModel))
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(subexpensecategoryid)
            writeString(categoryname)
            writeString(categorylimittypeid)
            writeString(categorylimit)
            writeString(isexceptionallowed)
            writeTypedList(subcategory)
        }
    }
    override fun toString(): String = "CategoryModel(subexpensecategoryid=$subexpensecategoryid, categoryname=$categoryname, categorylimittypeid=$categorylimittypeid, categorylimit=$categorylimit, isexceptionallowed=$isexceptionallowed, subcategory=$subcategory)"
    /**
     * Named CREATOR so that Android's Parcelable machinery can find it and rebuild single
     * instances or arrays.
     */
    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(source: Parcel): CategoryModel = CategoryModel(source)
        override fun newArray(size: Int): Array<CategoryModel?> = arrayOfNulls(size)

    }

}

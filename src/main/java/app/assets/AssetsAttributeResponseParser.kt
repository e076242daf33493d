/*
 * Gson model for one attribute of an asset: its name, input value type id, and an options list
 * that is null when absent.
 */
package app.assets

import com.google.gson.annotations.SerializedName

data class AssetsAttributeResponseParser(

    @SerializedName("attributename")
    val attributeName: String,

    @SerializedName("categoryattributeid")
    private val categoryAttributeId: Int,

    @SerializedName("inputvaluetypeid")
    val inputValueTypeId: Int,

    @SerializedName("assetattibuteoption")
    val assetAttributeOption: List<AssetsAttributeOptionResponseParser>?
)

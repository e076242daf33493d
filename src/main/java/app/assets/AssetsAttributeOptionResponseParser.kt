/*
 * Gson model for one option of an asset attribute; outside code can read only optionName and
 * inputValue, and either may be null.
 */
package app.assets

import com.google.gson.annotations.SerializedName

data class AssetsAttributeOptionResponseParser(

    @SerializedName("assetattibuteid")
    private val assetAttributeId: Int,

    @SerializedName("attributeinputoptionid")
    private val attributeInputOptionId: Int,

    @SerializedName("optionname")
    val optionName: String?,

    @SerializedName("optionorder")
    private val optionOrder: Int,

    @SerializedName("inputvalue")
    val inputValue: String?
)

/*
 * Gson model for one asset assigned to an employee, with code, status, type, name, category,
 * warranty flag, effective-from text and optional attributes.
 */
package app.assets

import com.google.gson.annotations.SerializedName

/**
 * Ids other than assetTypeId are private, so outside code reads only descriptive values;
 * assignConditionId is mapped as a String.
 */
data class AssetsResultResponseParser(

    @SerializedName("employeeassetid")
    private val employeeAssetId: Int,

    @SerializedName("assetdataid")
    private val assetDataId: Int,

    @SerializedName("assetstatusid")
    private val assetStatusId: Int,

    @SerializedName("assetcode")
    val assetCode: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("assettypeid")
    val assetTypeId: Int,

    @SerializedName("assetname")
    val assetName: String,

    @SerializedName("categoryname")
    val categoryName: String,

    @SerializedName("isunderwarranty")
    val isUnderWarranty: Boolean,

    @SerializedName("effectivefrom")
    val effectiveFrom: String,

    @SerializedName("assignconditionid")
    private val assignConditionId: String,

    @SerializedName("assetattribute")
    val assetAttribute: List<AssetsAttributeResponseParser>?
)

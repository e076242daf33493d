package app.assets2

import t7.c_2

/**
 * Only the two warranty fields are nullable; every other field is a required non-null value.
 */
data class AssetsRequestedDataResponseParser(

    @c_2("assetname")
    val assetName: String,
    @c_2("assetdataid")
    val assetDataId: Int,
    @c_2("description")
    val description: String,
    @c_2("assetcode")
    val assetCode: String,
    @c_2("warrantydetails")
    val warrantyDetails: String?,
    @c_2("warrantydate")
    val warrantyDate: String?

    )

/*
 * Plain holder for one commodity's id, name, description, two prices and an integer active value.
 */
package app.assets.model

data class CommodityModel(
    val commodityId    : Int,
    val commodityname  : String,
    val description    : String,
    val actualprice    : Double,
    val discountedprice: Double,
    val active         : Int
)

/*
 * Holds one office's location name, address parts, pincode and whether it is current.
 */
package app.model.employee

data class ReportingOfficeModel (
    val locationname: String,
    val iscurrent: Boolean,
    val addressline1: String,
    val addressline2: String,
    val countryname: String,
    val statename: String,
    val cityname: String,
    val pincode: String

)

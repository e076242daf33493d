/*
 * Groups a conversion log id, currency details and a conversion rate as plain immutable data.
 */
package app.category.model

import androidx.annotation.Keep

@Keep
data class ExpenseCurrencyModel(
    val currencyconversionlogid: String,
    private val currencyconversionid: String,
    val currencyacronym: String,
    private val currencycode: String,
    val conversionrate: Double

)

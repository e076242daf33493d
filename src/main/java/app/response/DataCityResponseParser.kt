package app.response

import t7.c_2

/**
 * displayValue holds an Int, not text. Only displayName carries the text.
 */
data class DataCityResponseParser(
    @c_2("displayvalue")
    val displayValue: Int,

    @c_2("displayname")
    val displayName: String
)

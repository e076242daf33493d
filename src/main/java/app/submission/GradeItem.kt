/*
 * One Gson-mapped option: an integer display value and its display name.
 */
package app.submission

import com.google.gson.annotations.SerializedName

data class GradeItem(@SerializedName("displayvalue")val displayValue : Int, @SerializedName("displayname")val displayName : String)

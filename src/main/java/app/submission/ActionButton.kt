/*
 * Gson-mapped action pairing a numeric action id with its display name.
 */
package app.submission

import com.google.gson.annotations.SerializedName

data class ActionButton(@SerializedName("actionid")val actionId:Int, @SerializedName("actionname")val actionName:String)

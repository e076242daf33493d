/*
 * Gson-mapped settings for tax declaration windows. A main window has start and end month IDs and
 * days, and an optional middle window has its own months, days and isAllowMiddle flag. Each window
 * has an approval flag, and the model also holds a day value for new employees and a doj string.
 * The main window's end fields and all middle fields are nullable, so callers must check them
 * before use.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class DeclarationDate(
    @SerializedName("declarationstartmonthid")
    var declarationStartMonthID: Int,

    @SerializedName("declarationendmonthid")
    var declarationEndMonthID: Int?,

    @SerializedName("declarationstartday")
    var declarationStartDay: Int,

    @SerializedName("declarationendday")
    var declarationEndDay: Int?,

    @SerializedName("newempdeclarationday")
    var newEmpDeclarationDay: Int?,

    @SerializedName("isdeclarationapproval")
    var isDeclarationApproval: Boolean,

    @SerializedName("isallowmiddle")
    var isAllowMiddle: Boolean,

    @SerializedName("middlestartmonthid")
    var middleStartMonthID: Int?,

    @SerializedName("middleendmonthid")
    var middleEndMonthID: Int?,

    @SerializedName("middlestartday")
    var middleStartDay: Int?,

    @SerializedName("middleendday")
    var middleEndDay: Int?,

    @SerializedName("ismiddleapproval")
    var isMiddleApproval: Boolean,

    @SerializedName("doj")
    var doj: String
)

package payroll2

import t7.c_2

/**
 * Every field is nullable, so each key may be absent. Two start and end pairs of month ID and day
 * are kept, the second named with F.
 */
data class SubmissionDate(
    @c_2("issubmissionrequire")
    var isSubmissionRequire : Boolean?,

    @c_2("isinvestmentcompulsory")
    var isInvestmentCompulsory : Boolean?,

    @c_2("submissionstartmonthid")
    var submissionStartMonthID : Int?,

    @c_2("submissionendmonthid")
    var submissionEndMonthID : Int?,

    @c_2("submissionstartday")
    var submissionStartDay : Int?,

    @c_2("submissionendday")
    var submissionEndDay : Int?,

    @c_2("submissionfstartmonthid")
    var submissionFStartMonthID : Int?,

    @c_2("submissionfendmonthid")
    var submissionFEndMonthID : Int?,

    @c_2("submissionfstartday")
    var submissionFStartDay : Int?,

    @c_2("submissionfendday")
    var submissionFEndDay : Int?,

    @c_2("issubmissionnapproval")
var isSubmissionApproval : Boolean?,
)

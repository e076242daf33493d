package app.hr.response

import t7.c_2

/**
 * All five lists are declared non-null; an empty bucket is an empty list, not null.
 */
data class SolteNexResult(
    @c_2("withoutclockin") val noPunch: List<NoPunchRecord>,
    @c_2("withclockin") val punchIn: List<PunchInRecord>,
    @c_2("withclockout") val punchOut: List<PunchOutRecord>,
    @c_2("onleave") val onLeave: List<LeaveRecord>,
    @c_2("onoptionalholiday") val onOptionalHoliday: List<OptionalHolidayRecord>
) {
    override fun toString() =
        "ResultMySolteNexResponseParser(noPunch=$noPunch, punchIn=$punchIn, punchOut=$punchOut, onLeave=$onLeave, onOptionalHoliday=$onOptionalHoliday)"
}

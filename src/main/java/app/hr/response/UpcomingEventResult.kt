package app.hr.response

import t7.c_2
import response.WorkAnniversaryResponseParser

/**
 * workAnniversary holds WorkAnniversaryResponseParser, unlike the two sibling lists of Record types.
 */
data class UpcomingEventResult(
    @c_2("birthday") val birthday: List<BirthdayRecord>,
    @c_2("workanniversary") val workAnniversary: List<WorkAnniversaryResponseParser>,
    @c_2("marriageanniversary") val marriageAnniversary: List<MarriageAnniversaryRecord>
) {
    override fun toString() =
        "UpcomingEventResultResponseParser(birthday=$birthday, workAnniversary=$workAnniversary, marriageAnniversary=$marriageAnniversary)"
}

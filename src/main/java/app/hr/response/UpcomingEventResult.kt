/*
 * Bundles the three upcoming-event lists of birthdays, work anniversaries and marriage
 * anniversaries, each decoded from its lowercase JSON key.
 */
package app.hr.response

import com.google.gson.annotations.SerializedName
import response.WorkAnniversaryResponseParser

/**
 * workAnniversary holds WorkAnniversaryResponseParser, unlike the two sibling lists of Record types.
 */
data class UpcomingEventResult(
    @SerializedName("birthday") val birthday: List<BirthdayRecord>,
    @SerializedName("workanniversary") val workAnniversary: List<WorkAnniversaryResponseParser>,
    @SerializedName("marriageanniversary") val marriageAnniversary: List<MarriageAnniversaryRecord>
) {
    /**
     * The override prints the UpcomingEventResultResponseParser label, and each nested list prints
     * through its elements' own toString.
     */
    override fun toString() =
        "UpcomingEventResultResponseParser(birthday=$birthday, workAnniversary=$workAnniversary, marriageAnniversary=$marriageAnniversary)"
}

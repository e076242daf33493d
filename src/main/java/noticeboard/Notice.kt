/*
 * Holds one notice board entry as mapped by Gson from the keys named in @SerializedName, with
 * value equality over every field. equals, hashCode and toString are written by hand so that the
 * private addedBy still takes part. The attachment and reaction lists compare through
 * NoticeAttachment and NoticeReaction equality. hashCode reads every String field without a null
 * check, so it expects the JSON to supply them.
 */
package noticeboard

import com.google.gson.annotations.SerializedName

class Notice(
    @SerializedName("addedbyname")
    val addedByName: String,

    @SerializedName("addedby")
    private val addedBy: Int,

    @SerializedName("noticeboardid")
    val noticeBoardId: Int,

    @SerializedName("notice")
    val notice: String,

    @SerializedName("noticedetails")
    val noticeDetails: String,

    @SerializedName("ispinned")
    val isPinned: Boolean,

    @SerializedName("isackrequired")
    val isAckRequired: Boolean,

    @SerializedName("isempack")
    val isEmpAck: Boolean,

    @SerializedName("noticedate")
    val noticeDate: String,

    @SerializedName("visibleuntil")
    val visibleUntil: String,

    @SerializedName("attachment")
    val attachment: List<NoticeAttachment>?,

    @SerializedName("reaction")
    val reaction: List<NoticeReaction>?
) {

    /**
     * Two notices are equal only if all twelve fields match; a null list equals only another null
     * list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Notice) return false
        if (addedByName != other.addedByName) return false
        if (addedBy != other.addedBy) return false
        if (noticeBoardId != other.noticeBoardId) return false
        if (notice != other.notice) return false
        if (noticeDetails != other.noticeDetails) return false
        if (isPinned != other.isPinned) return false
        if (isAckRequired != other.isAckRequired) return false
        if (isEmpAck != other.isEmpAck) return false
        if (noticeDate != other.noticeDate) return false
        if (visibleUntil != other.visibleUntil) return false
        if (attachment != other.attachment) return false
        return reaction == other.reaction
    }

    /**
     * Folds each field with multiplier 31, booleans as 1 or 0 and null lists as 0, in the same
     * field order as equals. For example, two notices differing only in isPinned differ in hash by
     * 31^6, wrapped to Int, because six more fields follow it.
     */
    override fun hashCode(): Int {
        var result = addedByName.hashCode()
        result = 31 * result + addedBy
        result = 31 * result + noticeBoardId
        result = 31 * result + notice.hashCode()
        result = 31 * result + noticeDetails.hashCode()
        result = 31 * result + if (isPinned) 1 else 0
        result = 31 * result + if (isAckRequired) 1 else 0
        result = 31 * result + if (isEmpAck) 1 else 0
        result = 31 * result + noticeDate.hashCode()
        result = 31 * result + visibleUntil.hashCode()
        result = 31 * result + (attachment?.hashCode() ?: 0)
        result = 31 * result + (reaction?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including private addedBy, under the ResultGetNoticeBoardResponseParser
     * label.
     */
    override fun toString(): String {
        return "ResultGetNoticeBoardResponseParser(" +
                "addedByName=$addedByName, " +
                "addedBy=$addedBy, " +
                "noticeBoardId=$noticeBoardId, " +
                "notice=$notice, " +
                "noticeDetails=$noticeDetails, " +
                "isPinned=$isPinned, " +
                "isAckRequired=$isAckRequired, " +
                "isEmpAck=$isEmpAck, " +
                "noticeDate=$noticeDate, " +
                "visibleUntil=$visibleUntil, " +
                "attachment=$attachment, " +
                "reaction=$reaction)"
    }



}

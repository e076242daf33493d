/*
 * Maps one reaction tally on a notice: the reaction id, its count and the isselfreacted flag, with
 * value equality over all three.
 */
package noticeboard

import com.google.gson.annotations.SerializedName

class NoticeReaction {
    /**
     * Defaults of 0 and false stay in place when Gson finds no matching key.
     */
    @SerializedName("reactionid")
    val reactionId = 0

    @SerializedName("count")
    val count = 0

    @SerializedName("isselfreacted")
    val isSelfReacted = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoticeReaction) return false
        if (reactionId != other.reactionId) return false
        if (count != other.count) return false
        return isSelfReacted == other.isSelfReacted
    }

    /**
     * Example: reactionId 2, count 5 and not self-reacted gives (2*31+5)*31+0 = 2077.
     */
    override fun hashCode(): Int {
        var result = reactionId
        result = 31 * result + count
        result = 31 * result + if (isSelfReacted) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ReactionNoticeBoard(reactionId=$reactionId, count=$count, isSelfReacted=$isSelfReacted)"
    }
}

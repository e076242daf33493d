/*
 * Gson body sending one reaction id for one notice-board id.
 */
package noticeboard.request

import com.google.gson.annotations.SerializedName

data class NoticeBoardReactionRequest(@SerializedName("noticeboardid")val noticeBoardId : Int, @SerializedName("reactionid")val reactionId: Int)

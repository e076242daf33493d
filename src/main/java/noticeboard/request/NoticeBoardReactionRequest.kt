package noticeboard.request

import t7.c_2

/**
 * Pairs one notice board id with one reaction id.
 */
data class NoticeBoardReactionRequest(@c_2("noticeboardid")val noticeBoardId : Int, @c_2("reactionid")val reactionId: Int)

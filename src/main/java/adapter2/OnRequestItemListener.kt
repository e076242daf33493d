/*
 * Callback for a request row, given its FbpSubmissionDetails and an isNew flag.
 */
package adapter2

import app.submission.FbpSubmissionDetails

interface OnRequestItemListener {
    fun onRequestItemClick(item: FbpSubmissionDetails, isNew: Boolean)
}

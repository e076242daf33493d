/*
 * Screen contract for showing an entity list with optional intent and ranking, errors, messages,
 * and hiding progress.
 */
package app.upload

import model3.EntitiesModel
import model3.IntentModel
import model3.IntentRankingModel

interface UploadView {
    fun showFileList(mEntities: ArrayList<EntitiesModel>, intent: IntentModel?, intentRanking: IntentRankingModel?)
    fun showError(message: String)
    fun hideProgress()
    fun showMessage(message: String)
}

/*
 * Callbacks SkillFetcher uses to report skills, an empty result, or an error.
 */
package skills

import app.skills.model.SkillsModel

interface SkillsResultListener {
    fun onSkillsReceived(skills: ArrayList<SkillsModel>)
    fun onSkillsEmpty(skills: ArrayList<SkillsModel>)
    fun onError(message: String,code:String)
}

/*
 * Single callback that receives past experiences as a list of SkillsModel.
 */
package app.skills

import app.skills.model.SkillsModel

interface PastExperienceView {
    fun showPastExperiences(arrayofPastExperience: ArrayList<SkillsModel>)

}

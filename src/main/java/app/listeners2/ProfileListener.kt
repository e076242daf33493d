package app.listeners2

import app.privatia.PrivaTiaModel
import app.privatia.ExitReasonTypeModel

    /**
     * Screen events for a profile flow; skill selection passes a nullable PrivaTiaModel.
     */
    interface ProfileListener {
        fun hideLoading()
        fun onMessage(message: String)
        fun onSkillSelected(user_skill: PrivaTiaModel)
        fun onRefresh()
        fun onFinish()
        fun onExperienceLoaded(experiences: ArrayList<ExitReasonTypeModel>)
    }

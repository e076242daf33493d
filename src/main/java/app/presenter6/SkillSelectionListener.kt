package app.presenter6

import model.DriveItem

// Callback interface for skill selection
interface SkillSelectionListener {
    /**
     * Each call carries one skill and its checked flag.
     */
    fun onSkillChecked(skill: DriveItem, isChecked: Boolean)
}

package io.hrms.ixnodor.hrdrive.share.view

import kotlin.jvm.internal.Ref
import ui.picker.OnItemSelectedListener

/**
 * Handles picks for the business-unit list with the same duplicate logic as the other select
 * callbacks, passing 3.
 */
class BusinessUnitSelectCallback internal constructor(
    private val activity: FolderAndFileShareActivity,
    private val flag: Ref.BooleanRef,
) :
    OnItemSelectedListener {
    override fun onItemSelected(displayname: String, i: Int) {
        // Written first because addSelectedItemView reads the key and position back through these
        // getters.
        activity.selectedKey = displayname
        activity.businessUnitPosition = i
        // The first pick goes in unchecked; the flag is not read here.
        if (activity.selectedBuisnessUnitList.isEmpty()) {
            activity.addSelectedItemView(
                activity.selectedKey,
                activity.businessUnitPosition.toString(),
                activity.selectedBuisnessUnitList,
                activity.binding.fourthFlexbox,
                3,
            )
        } else {
            // Only add the item when its position is not selected yet
            flag.element = false
            for (j in 0..(activity.selectedBuisnessUnitList.size - 1)) {
                // Compares the position string, so two units with the same name at different
                // indexes both get added.
                if (activity.selectedBuisnessUnitList.get(j) == activity.businessUnitPosition.toString()
                ) {
                    // Cleared before the scan, so only this pick decides the add below.
                    flag.element = true
                    break
                }
            }
            if (!flag.element) {
                activity.addSelectedItemView(
                    activity.selectedKey,
                    activity.businessUnitPosition.toString(),
                    activity.selectedBuisnessUnitList,
                    activity.binding.fourthFlexbox,
                    3,
                )
            }
        }
    }
}

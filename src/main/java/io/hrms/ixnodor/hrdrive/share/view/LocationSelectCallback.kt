package io.hrms.ixnodor.hrdrive.share.view

import kotlin.jvm.internal.Ref
import ui.picker.OnItemSelectedListener

class LocationSelectCallback internal constructor(
    private val activity: FolderAndFileShareActivity,
    private val flag: Ref.BooleanRef,
) : OnItemSelectedListener {
    override fun onItemSelected(displayname: String, i: Int) {
        // Set before the add so the getters below return this pick.
        activity.selectedFilterValue = displayname
        activity.locationPosition = i
        // An empty list is added to directly, without reading the flag.
        if (activity.selectedLocationList.isEmpty()) {
            activity.addSelectedItemView(
                activity.selectedFilterValue,
                activity.locationPosition.toString(),
                activity.selectedLocationList,
                activity.binding.thirdFlexbox,
                4,
            )
        } else {
            // Only add the item when its position is not selected yet
            flag.element = false
            for (j in 0..(activity.selectedLocationList.size - 1)) {
                // Entries hold positions as strings, so picking index 2 twice matches "2" and
                // nothing is added.
                if (activity.selectedLocationList.get(j) == activity.locationPosition.toString()
                ) {
                    // Cleared before the scan, so only this pick decides the add below.
                    flag.element = true
                    break
                }
            }
            if (!flag.element) {
                // 4 is this callback's section number; the other callbacks pass 1, 2, 3 and 5.
                activity.addSelectedItemView(
                    activity.selectedFilterValue,
                    activity.locationPosition.toString(),
                    activity.selectedLocationList,
                    activity.binding.thirdFlexbox,
                    4,
                )
            }
        }
    }
}

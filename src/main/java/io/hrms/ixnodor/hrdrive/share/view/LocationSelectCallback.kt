package io.hrms.ixnodor.hrdrive.share.view

import kotlin.jvm.internal.Ref
import ui.picker.OnItemSelectedListener

class LocationSelectCallback internal constructor(
    private val activity: FolderAndFileShareActivity,
    private val flag: Ref.BooleanRef,
) : OnItemSelectedListener {
    override fun onItemSelected(displayname: String, i: Int) {
        // Set before the add so the getters below return this pick.
        FolderAndFileShareActivity.setSelectedFilterValue(activity, displayname)
        FolderAndFileShareActivity.setLocationPosition(activity, i)
        // An empty list is added to directly, without reading the flag.
        if (FolderAndFileShareActivity.getSelectedLocationList(activity).isEmpty()) {
            activity.addSelectedItemView(
                FolderAndFileShareActivity.getSelectedFilterValue(activity),
                FolderAndFileShareActivity.getLocationPosition(activity).toString(),
                FolderAndFileShareActivity.getSelectedLocationList(activity),
                activity.binding.flexyLayoutLocation,
                4,
            )
        } else {
            // Only add the item when its position is not selected yet
            for (j in 0..(FolderAndFileShareActivity.getSelectedLocationList(activity).size - 1)) {
                // Entries hold positions as strings, so picking index 2 twice matches "2" and
                // nothing is added.
                if (FolderAndFileShareActivity.getSelectedLocationList(
                        activity,
                    ).get(j) == FolderAndFileShareActivity.getLocationPosition(activity).toString()
                ) {
                    // Set but never cleared here, so it keeps its value for later calls.
                    flag.element = true
                    break
                }
            }
            if (!flag.element) {
                // 4 is this callback's section number; the other callbacks pass 1, 2, 3 and 5.
                activity.addSelectedItemView(
                    FolderAndFileShareActivity.getSelectedFilterValue(activity),
                    FolderAndFileShareActivity.getLocationPosition(activity).toString(),
                    FolderAndFileShareActivity.getSelectedLocationList(activity),
                    activity.binding.flexyLayoutLocation,
                    4,
                )
            }
        }
    }
}

package io.hrms.ixnodor.hrdrive.share.view

import android.view.View
import kotlin.jvm.internal.Ref
import sheet.EmployeeSelectedListener

/**
 * Handles picks for the specific-employee list and toggles the checkbox. The flag is cleared and
 * set here on each pick.
 */
class SpecificEmployeeSelectCallback internal constructor(
    private val activity: FolderAndFileShareActivity,
    private val flag: Ref.BooleanRef,
) : EmployeeSelectedListener {
    override fun onEmployeeSelected(displayname: String, i: Int) {
        activity.selectedSearchValue = displayname
        activity.excludeEmployeePosition = i
        // The checkbox shows only when position 0 is picked.
        if (activity.excludeEmployeePosition == 0) {
            activity.binding.checkBox.visibility = View.VISIBLE
        } else {
            activity.binding.checkBox.visibility = View.GONE
        }
        // The first pick is added without a duplicate check, so the checkbox keeps the visibility
        // chosen above.
        if (activity.selectedSpecificEmployeeList.isEmpty()) {
            activity.addSelectedItemView(
                activity.selectedSearchValue,
                activity.excludeEmployeePosition.toString(),
                activity.selectedSpecificEmployeeList,
                activity.binding.fifthFlexbox,
                2,
            )
        } else {
            // Only add the item when its position is not selected yet
            flag.element = false
            for (j in 0..(activity.selectedSpecificEmployeeList.size - 1)) {
                // This matches by position string, e.g. "0", not by display name.
                if (activity.selectedSpecificEmployeeList.get(
                        j,
                    ) == activity.excludeEmployeePosition.toString()
                ) {
                    flag.element = true
                    break
                }
            }
            if (!flag.element) {
                activity.addSelectedItemView(
                    activity.selectedSearchValue,
                    activity.excludeEmployeePosition.toString(),
                    activity.selectedSpecificEmployeeList,
                    activity.binding.fifthFlexbox,
                    2,
                )
                // Hides the checkbox even when position 0 was just added. It stays visible only
                // for a first pick of 0 or a 0 already listed.
                activity.binding.checkBox.visibility = View.GONE
            }
        }
    }
}

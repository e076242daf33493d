package io.hrms.ixnodor.hrdrive.share.view

import department.DepartmentSelectListener
import kotlin.jvm.internal.Ref

/**
 * Handles picks for the department list, passing section number 5 to addSelectedItemView.
 */
class DepartmentSelectCallback internal constructor(
    private val activity: FolderAndFileShareActivity,
    private val flag: Ref.BooleanRef,
) : DepartmentSelectListener {
    override fun onDepartmentSelected(displayname: String, i: Int) {
        // Order matters: the getters in the add call return these just-written values.
        activity.selectedText = displayname
        activity.departmentPosition = i
        // With no entries yet, the loop and flag are skipped and the pick is always added.
        if (activity.selectedDepartmentList.isEmpty()) {
            activity.addSelectedItemView(
                activity.selectedText,
                activity.departmentPosition.toString(),
                activity.selectedDepartmentList,
                activity.binding.firstFlexbox,
                5,
            )
        } else {
            // Only add the item when its position is not selected yet
            flag.element = false
            for (j in 0..(activity.selectedDepartmentList.size - 1)) {
                // Duplicates are found by position, e.g. index 7 matches the stored "7"; display
                // names are not compared.
                if (activity.selectedDepartmentList.get(
                        j,
                    ) == activity.departmentPosition.toString()
                ) {
                    // Cleared before the scan, so only this pick decides the add below.
                    flag.element = true
                    break
                }
            }
            if (!flag.element) {
                activity.addSelectedItemView(
                    activity.selectedText,
                    activity.departmentPosition.toString(),
                    activity.selectedDepartmentList,
                    activity.binding.firstFlexbox,
                    5,
                )
            }
        }
    }
}

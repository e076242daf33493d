package io.hrms.ixnodor.hrdrive.share.view

import kotlin.jvm.internal.Ref
import sheet.EmployeeSelectedListener

/**
 * Handles picks for the exclude list. The flag belongs to the creator; this class only ever sets
 * it, never clears it.
 */
class ExcludeEmpSelectCallback internal constructor(
    private val activity: FolderAndFileShareActivity,
    private val flag: Ref.BooleanRef,
) : EmployeeSelectedListener {
    override fun onEmployeeSelected(displayname: String, i: Int) {
        // These are stored first because the add call below reads them back through the getters.
        activity.selectedCategory = displayname
        activity.employeePosition = i
        // An empty list skips the duplicate check and the flag, so the first pick is always added.
        if (activity.selectedExcludeEmpList.isEmpty()) {
            activity.addSelectedItemView(
                activity.selectedCategory,
                activity.employeePosition.toString(),
                activity.selectedExcludeEmpList,
                activity.binding.secondFlexbox,
                1,
            )
        } else {
            // Only add the item when its position is not selected yet
            var found = false
            for (j in 0..(activity.selectedExcludeEmpList.size - 1)) {
                // Entries hold positions as strings, so duplicates match by index, e.g. "3", not
                // by display name.
                if (activity.selectedExcludeEmpList.get(
                        j,
                    ) == activity.employeePosition.toString()
                ) {
                    // This stays true after return; the add below checks only this call's result.
                    flag.element = true
                    found = true
                    break
                }
            }
            if (!found) {
                activity.addSelectedItemView(
                    activity.selectedCategory,
                    activity.employeePosition.toString(),
                    activity.selectedExcludeEmpList,
                    activity.binding.secondFlexbox,
                    1,
                )
            }
        }
    }
}

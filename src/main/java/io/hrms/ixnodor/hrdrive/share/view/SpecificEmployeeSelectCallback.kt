package io.hrms.ixnodor.hrdrive.share.view

import android.view.View
import kotlin.jvm.internal.Ref
import sheet.EmployeeSelectedListener

/**
 * Handles picks for the specific-employee list and toggles the checkbox. The flag is only ever set
 * here, never cleared.
 */
class SpecificEmployeeSelectCallback internal constructor(
    private val activity: FolderAndFileShareActivity,
    private val flag: Ref.BooleanRef,
) : EmployeeSelectedListener {
    override fun onEmployeeSelected(displayname: String, i: Int) {
        FolderAndFileShareActivity.setSelectedSearchValue(activity, displayname)
        FolderAndFileShareActivity.setExcludeEmployeePosition(activity, i)
        // The checkbox shows only when position 0 is picked.
        if (FolderAndFileShareActivity.getExcludeEmployeePosition(activity) == 0) {
            activity.binding.checkBox.visibility = View.VISIBLE
        } else {
            activity.binding.checkBox.visibility = View.GONE
        }
        // The first pick is added without a duplicate check, so the checkbox keeps the visibility
        // chosen above.
        if (FolderAndFileShareActivity.getSelectedSpecificEmployeeList(activity).isEmpty()) {
            activity.addSelectedItemView(
                FolderAndFileShareActivity.getSelectedSearchValue(activity),
                FolderAndFileShareActivity.getExcludeEmployeePosition(activity).toString(),
                FolderAndFileShareActivity.getSelectedSpecificEmployeeList(activity),
                activity.binding.flexyLayouytEmpData,
                2,
            )
        } else {
            // Only add the item when its position is not selected yet
            for (j in 0..(FolderAndFileShareActivity.getSelectedSpecificEmployeeList(activity).size - 1)) {
                // This matches by position string, e.g. "0", not by display name.
                if (FolderAndFileShareActivity.getSelectedSpecificEmployeeList(
                        activity,
                    ).get(
                        j,
                    ) == FolderAndFileShareActivity.getExcludeEmployeePosition(activity).toString()
                ) {
                    flag.element = true
                    break
                }
            }
            if (!flag.element) {
                activity.addSelectedItemView(
                    FolderAndFileShareActivity.getSelectedSearchValue(activity),
                    FolderAndFileShareActivity.getExcludeEmployeePosition(activity).toString(),
                    FolderAndFileShareActivity.getSelectedSpecificEmployeeList(activity),
                    activity.binding.flexyLayouytEmpData,
                    2,
                )
                // Hides the checkbox even when position 0 was just added. It stays visible only
                // for a first pick of 0 or a 0 already listed.
                activity.binding.checkBox.visibility = View.GONE
            }
        }
    }
}

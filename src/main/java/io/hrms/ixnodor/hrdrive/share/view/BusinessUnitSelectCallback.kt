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
        FolderAndFileShareActivity.setSelectedKey(activity, displayname)
        FolderAndFileShareActivity.setBusinessUnitPosition(activity, i)
        // The first pick goes in unchecked; the flag is not read here.
        if (FolderAndFileShareActivity.getSelectedbuisnessUnitList(activity).isEmpty()) {
            activity.addSelectedItemView(
                FolderAndFileShareActivity.getSelectedKey(activity),
                FolderAndFileShareActivity.getBusinessUnitPosition(activity).toString(),
                FolderAndFileShareActivity.getSelectedbuisnessUnitList(activity),
                activity.binding.flexyLayouytBusnessUnit,
                3,
            )
        } else {
            // Only add the item when its position is not selected yet
            for (j in 0..(FolderAndFileShareActivity.getSelectedbuisnessUnitList(activity).size - 1)) {
                // Compares the position string, so two units with the same name at different
                // indexes both get added.
                if (FolderAndFileShareActivity.getSelectedbuisnessUnitList(
                        activity,
                    ).get(j) == FolderAndFileShareActivity.getBusinessUnitPosition(activity).toString()
                ) {
                    // Never reset in this class, so a true flag carries into later calls.
                    flag.element = true
                    break
                }
            }
            if (!flag.element) {
                activity.addSelectedItemView(
                    FolderAndFileShareActivity.getSelectedKey(activity),
                    FolderAndFileShareActivity.getBusinessUnitPosition(activity).toString(),
                    FolderAndFileShareActivity.getSelectedbuisnessUnitList(activity),
                    activity.binding.flexyLayouytBusnessUnit,
                    3,
                )
            }
        }
    }
}

package app.drive

import model.DriveItem
import java.util.Collections

// Sorts a list of drive items with one of several comparators
class DriveSorter(driveList: ArrayList<DriveItem>) {
    // Fields
    private var driveList = ArrayList<DriveItem>()         // list that stores the drive objects
    // Initialize
    init {
        // Keeps the caller's list itself, not a copy, so every sort reorders that same list and
        // the caller sees the new order.
        this.driveList = driveList                         // store the list
    }
    // Criteria 1-6 sorting algorithms
    fun sortByCriterion1(): ArrayList<DriveItem> {
        // Collections.sort is stable, so items equal under this criterion keep their prior
        // relative order; sorting by one criterion, then another, gives a combined order.
        Collections.sort(driveList, DriveItem.CREATOR.criterion1Comparator())    // use comparator
        return driveList                                         // return sorted list
    }
    fun sortByCriterion2(): ArrayList<DriveItem> {
        Collections.sort(driveList, DriveItem.CREATOR.criterion2Comparator())    // use comparator
        return driveList                                         // return sorted list
    }
    fun sortByCriterion3(): ArrayList<DriveItem> {
        Collections.sort(driveList, DriveItem.CREATOR.criterion3Comparator())    // use comparator
        return driveList                                         // return sorted list
    }
    fun sortByCriterion4(): ArrayList<DriveItem> {
        Collections.sort(driveList, DriveItem.CREATOR.criterion4Comparator())    // use comparator
        return driveList                                         // return sorted list
    }
    fun sortByCriterion5(): ArrayList<DriveItem> {
        Collections.sort(driveList, DriveItem.CREATOR.criterion5Comparator())    // use comparator
        return driveList                                         // return sorted list
    }
    fun sortByCriterion6(): ArrayList<DriveItem> {
        Collections.sort(driveList, DriveItem.CREATOR.criterion6Comparator())    // use comparator
        return driveList                                         // return sorted list
    }
}

package holidaysorter

import app.holiday.model2.HolidayListModel

/**
 * Orders holidays by name with HolidayListModel's name comparators. The given list is left as
 * it is; each call returns a new sorted list.
 */
class HolidaySorter(private val holidays: List<HolidayListModel>) {
    fun sortAscending(): List<HolidayListModel> = holidays.sortedWith(HolidayListModel.nameAscComparator)

    fun sortDescending(): List<HolidayListModel> = holidays.sortedWith(HolidayListModel.nameDescComparator)
}

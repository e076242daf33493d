package app.holiday.model2

import android.os.Parcel
import android.os.Parcelable
import java.util.Comparator

/**
 * Models a single holiday entry.
 * Contains metadata about the holiday plus selection state.
 *
 * **Parameters:**
 * [holidayId] – identifier of the holiday record.
 * [holidayName] – display name of the holiday; used by the name comparators.
 * [holidayDate] – date string of the holiday.
 * [holidayPlanId] – plan association identifier.
 * [holidayYear] – year string of the holiday.
 * [isMandatory] – true if the holiday is mandatory.
 * [isSelected] – initial selection state.
 * [isSelectedByUser] – selection state toggled by the user.
 *
 * **Return value/output:**
 * HolidayListModel instances exposed via [CREATOR] or list comparators.
 *
 * **Example:**
 * val holiday = HolidayListModel(
 *   holidayId = "123",
 *   holidayName = "New Year",
 *   holidayDate = "01/01/2025",
 *   holidayPlanId = "456",
 *   holidayYear = "2025",
 *   isMandatory = true,
 *   isSelected = true,
 *   isSelectedByUser = false
 * )
 */
data class HolidayListModel(
  val holidayId: String? = null,
  val holidayName: String? = null,
  val holidayDate: String? = null,
  val holidayPlanId: String? = null,
  val holidayYear: String? = null,
  val isMandatory: Boolean = false,
  val isSelected: Boolean = false,
  var isSelectedByUser: Boolean = false
) : Parcelable {
  /**
   * Reads in writeToParcel's order. Each boolean occupies one byte, and any nonzero byte reads
   * back as true.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readByte() != 0.toByte(),
    parcel.readByte() != 0.toByte(),
    parcel.readByte() != 0.toByte()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(holidayId)
    parcel.writeString(holidayName)
    parcel.writeString(holidayDate)
    parcel.writeString(holidayPlanId)
    parcel.writeString(holidayYear)
    // Writes 1 or 0 so the constructor's nonzero check restores each flag.
    parcel.writeByte((if (isMandatory) 1 else 0).toByte())
    parcel.writeByte((if (isSelected) 1 else 0).toByte())
    parcel.writeByte((if (isSelectedByUser) 1 else 0).toByte())
  }

  override fun describeContents(): Int = 0

  override fun toString(): String {
    return "HolidayListModel(holidayid=$holidayId, holidayname=$holidayName, holidaydate=$holidayDate, holidayplanid=$holidayPlanId, holidayyear=$holidayYear, ismandatory=$isMandatory, isselected=$isSelected, isselectedByUser=$isSelectedByUser)"
  }

    companion object CREATOR : Parcelable.Creator<HolidayListModel> {
        override fun createFromParcel(parcel: Parcel): HolidayListModel = HolidayListModel(parcel)
        override fun newArray(size: Int): Array<HolidayListModel?> = arrayOfNulls(size)
        /**
         * Every compared item needs a non-null holidayName, otherwise !! throws
         * NullPointerException. Ordering is case-sensitive: "Zebra" sorts before "apple".
         */
        val nameAscComparator: Comparator<HolidayListModel> = Comparator { left, right ->
            left.holidayName!!.compareTo(right.holidayName!!)
        }
        /**
         * Swaps the operands instead of negating the result, giving descending order under the
         * same null rule.
         */
        val nameDescComparator: Comparator<HolidayListModel> = Comparator { left, right ->
            right.holidayName!!.compareTo(left.holidayName!!)
        }
    }
}

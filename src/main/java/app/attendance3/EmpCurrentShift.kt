package app.attendance3

import t7.c_2

/**
 * norriRixId is nullable, so a shift date can come without a timing id. shiftDate stays an
 * unparsed String.
 */
data class EmpCurrentShift(
    @c_2("shiftdate")
    val shiftDate: String,
    @c_2("shifttiminigid")
    val norriRixId: Int?
)

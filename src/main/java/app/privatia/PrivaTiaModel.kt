/*
 * Holds one employee's exit policy, its notice period in days, and whether the notice can change.
 */
package app.privatia

data class PrivaTiaModel(
    val empexitpolicyid: Int,
    val exitpolicyid: Int,
    val isnoticechangeallowed: Boolean,
    val employeeid: Int,
    val noticeperioddays: Int,
    val policyname: String,
)

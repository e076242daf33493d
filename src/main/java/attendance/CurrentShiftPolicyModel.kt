/*
 * Holds one shift planner entry with its dates, shift times and the ids and names of its shift,
 * device, attendance and week-off policies, all as non-null strings.
 */
package attendance

data class CurrentShiftPolicyModel(
    private val empshiftplannerid: String,
    private val fromdate: String,
    private val todate: String,
    private val shiftbegintime: String,
    private val shiftendtime: String,
    private val shiftid: String,
    private val shiftname: String,
    private val devicepolicyid: String,
    private val devicepolicyname: String,
    private val  attendancepolicyid:String,
    private val attendancepolicyname: String,
    private  val  weekoffpolicyid: String,
    private val weekoffpolicyname: String
) {
     /**
      * Only six of the thirteen fields have getters; ids and dates are reachable only through
      * toString, equals and hashCode.
      */
     fun getAttendancePolicyName():String{
    return attendancepolicyname
}
   fun getDevicePolicyName():String{
    return devicepolicyname
}
 fun getShiftBeginTime():String{
    return shiftbegintime
}
 fun getShiftEndTime():String{
    return  shiftendtime
}
 fun getShiftName():String{
    return shiftname
}
fun getWeekOffPolicyName():String{
   return  weekoffpolicyname
}

}

/*
 * Records a geofence clock-in or clock-out. It turns coordinates into an address, then submits
 * attendance either as a live mark or, when a transaction time is given, as an offline mark
 * carrying that time. Both paths send the device id, latitude, longitude and resolved address. On
 * success they post a notification and, if a logid was given, delete that locally stored row.
 * Failures at any step only show a toast, leaving any stored row in place.
 */
package app.approval2

import android.content.Context
import android.widget.Toast
import app.database.DatabaseHelper
import app.text.AppUtils
import com.google.gson.JsonObject

class GeoAttendanceMarker(val context: Context) {


    /**
     * geofenceTransition is later matched case-insensitively against "entered"; any other text
     * counts as a clock-out.
     */
    fun resolveAddress(geofenceTransition: String, lat: String, lng: String, logid: String, datetime: String){
        AppUtils.appendToNotesFile("GeoMarkAtendance : getAddress()")
        val addressLookUp = AddressLookup()
        addressLookUp.setCallback(object : StringListCallback{
            override fun onError(message: String, errorNumber: String) {
                AppUtils.showToast(context,message,Toast.LENGTH_LONG)
            }

            override fun onSuccess(address: ArrayList<String>) {
                // Only the first returned address is used.
                AppUtils.appendToNotesFile("GeoMarkAtendance : onSuccessOfAddress : "+address[0]+lat+lng+logid+datetime)
                // A transaction time means the event was recorded offline
                if(datetime.trim().isNotEmpty()) {
                    markAttendanceOffline(geofenceTransition, address[0],lat,lng,logid,datetime)
                }
                else{
                    markAttendance2(geofenceTransition, address[0],lat,lng,logid)
                }
            }
        })
        // The lookup key is latitude and longitude joined by a comma, for example 12.5,77.6.
        addressLookUp.lookupAddress("$lat,$lng")
    }





    /**
     * Live path: unlike markAttendanceOffline, no transactiondatetime is sent, and the value
     * returned to onSuccess is not used.
     */
    private fun markAttendance2(eventType: String, transactionlocation: String,lutlong:String,lngtlong:String,logid:String) {
        AppUtils.appendToNotesFile("GeoMarkAtendance : markAttendance()")
        val markAttendance = ExpenseSubmitter()
        markAttendance.setResultListener(object : ApprovalActionCallback{
            override fun onFailed(message: String, errorNumber: String) {
                AppUtils.showToast(context,message,Toast.LENGTH_LONG)
            }
            override fun onSuccess(transactiondatetime: String) {
                var attendance  = ""
                // For example, eventType "Entered" yields Clock-in registered, while "exited"
                // yields Clock-out registered.
                if (eventType.equals("entered", ignoreCase = true)) {
                    attendance = "Clock-in registered"
                }
                else {
                    attendance = "Clock-out registered"
                }
                AppUtils.appendToNotesFile("GeoMarkAtendance : You've $eventType office radius")
                NotificationHelper().showNotification(context,"You've $eventType office radius", attendance)
                // The stored row is deleted only after the mark succeeded, so a failed attempt
                // keeps it in the database.
                if(logid.trim().isNotEmpty()){
                    showToast(logid)
                }
            }
        })
        val params = JsonObject()
        params.addProperty("deviceserialnumber", AppUtils.getDeviceId(context))
        params.addProperty("latitude",lutlong)
        params.addProperty("longitude", lngtlong)
        params.addProperty("transactionlocation",transactionlocation)
        markAttendance.markAttendance(params)
    }

    /**
     * Offline path: it sends the same parameters as markAttendance2 plus the given
     * transactiondatetime.
     */
    private fun markAttendanceOffline(eventType: String, transactionlocation: String,lutlong:String,lngtlong:String,logid:String,transactiondatetime:String) {
        AppUtils.appendToNotesFile("GeoMarkAtendance : markAttendance() offline")
        val markAttendance = OfflineExpenseSubmitter()
        markAttendance.setResultListener(object : AutoRequestListener{
            // This parameter shadows the outer transactiondatetime and is not used.
            override fun onMessage(transactiondatetime: String) {
                var attendance  = ""
                if (eventType.equals("entered", ignoreCase = true)) {
                    attendance = "Clock-in registered"
                }
                else {
                    attendance = "Clock-out registered"
                }
                AppUtils.appendToNotesFile("GeoMarkAtendance : You've $eventType office radius")
                NotificationHelper().showNotification(context,"You've $eventType office radius", attendance)
                if(logid.trim().isNotEmpty()){
                    showToast(logid)
                }
            }
            override fun onError(message: String) {
                AppUtils.showToast(context,message,Toast.LENGTH_LONG)
            }
        })
        val params = JsonObject()
        params.addProperty("deviceserialnumber", AppUtils.getDeviceId(context))
        params.addProperty("latitude",lutlong)
        params.addProperty("longitude", lngtlong)
        params.addProperty("transactionlocation",transactionlocation)
        params.addProperty("transactiondatetime",transactiondatetime)
        markAttendance.checkAttendance(params)
    }

    // Removes the stored log entry with the given id
    private fun showToast(msg:String) {
        val databaseHelper = DatabaseHelper(context)
        databaseHelper.deleteById(msg)
    }
}

/*
 * Holds one participant option decoded by Gson. It carries the employee's identity, contact,
 * designation and doj fields, four manager-relation flags, and a readable participant type name
 * beside its ID.
 */
package app.review2

import com.google.gson.annotations.SerializedName

/**
 * Only imagePath and emailID are nullable. The other strings, including primaryMobile and doj, are
 * declared non-null here, although the matching fields in ParticipantResponseParser are nullable.
 */
data class Preference(
        @SerializedName("employeeid")
        val employeeID:Int,

        @SerializedName("fullname")
        val fullName:String,

        @SerializedName("imagepath")
        val imagePath:String?,

        @SerializedName("emailid")
        val emailID:String?,

        @SerializedName("participanttypeid")
        val participantTypeID: Int,

        @SerializedName("isprimarymanager")
        val isPrimaryManager:Boolean,

        @SerializedName("issecondarymanager")
        val isSecondaryManager:Boolean,

        @SerializedName("ismanagersmanager")
        val isManagersManager:Boolean,

        @SerializedName("issecondarymanagerreportee")
        val isSecondaryManagerReportee:Boolean,

        @SerializedName("participanttypename")
        val participantTypeName:String,

        @SerializedName("primarymobile")
        val primaryMobile:String,

        @SerializedName("designationid")
        val designationID:Int,

        @SerializedName("designationname")
        val designationName:String,

        @SerializedName("doj")
        val doj:String
)

/*
 * Holds one review form record decoded by Gson, mapping each lowercase JSON key through
 * @SerializedName onto a camelCase property and nesting the form's questions as a list of
 * QuestionResponse. FeedBackFormResponseParser wraps a list of these records under its result key.
 */
package app.review2

import com.google.gson.annotations.SerializedName

/**
 * selfEmpreViewDetailID is the only nullable property, so it alone may hold null. The other IDs
 * and flags are non-null primitives that always carry a value. Data class equality and copy cover
 * every property, the nested question list included.
 */
data class FeedBackFormResponse(

        @SerializedName("empreviewdetailid")
        val empReviewDetailID:Int,

        @SerializedName("empreviewformid")
        val empReviewFormID:Int,


        @SerializedName("reviewformid")
        val reviewFormID:Int,

        @SerializedName("participantemployeeid")
        val participantEmployeeID:Int,

        @SerializedName("participanttypeid")
        val participantTypeID: Int,

        @SerializedName("formstatusid")
        val formStatusID:Int,

        @SerializedName("skiprating")
        val skipRating:Boolean,

        @SerializedName("employeeid")
        val employeeID:Int,

        @SerializedName("statusid")
        val statusID:Int,

        @SerializedName("performcycledurationid")
        val performCycleDurationID: Int,

        @SerializedName("formtitle")
        val formTitle:String,

        @SerializedName("reviewstructureid")
        val reviewStructureID:Int,

        @SerializedName("fullname")
        val fullName:String,


        @SerializedName("designationid")
        val designationID:Int,

        @SerializedName("designationname")
        val designationName:String,

        @SerializedName("isviewafter")
        val isViewAfter:Boolean,

        @SerializedName("isviewduring")
        val isViewDuring:Boolean,

        @SerializedName("selfempreviewdetailid")
        val selfEmpreViewDetailID:Int?,

        @SerializedName("question")
        val question:List<QuestionResponse>,

        @SerializedName("fieldname")
        val fieldName:String,

        @SerializedName("typeid")
        val typeId:Int
)

/*
 * Gson-mapped details of an uploaded file: its name, integer size, extension, stored path and
 * uuid, all declared non-null.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class ResultFileUploadModel(

    @SerializedName("originalname")
    var originalName: String,

    @SerializedName("size")
    var size: Int,

    @SerializedName("extension")
    var extension: String,

    @SerializedName("imagepath")
    var imagePath: String,

    @SerializedName("uuid")
    var uuid: String

)

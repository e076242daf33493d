/*
 * Describes one rating scale decoded by Gson: its two ids, a default flag, and ten fixed slots
 * named one through ten, each a label paired with a matching unicode string. The slots are
 * separate properties rather than a list, so code that reads the scale must refer to each slot by
 * its name.
 */
package app.review2

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null in Kotlin, yet Gson fills them by reflection without calling this
 * constructor, so JSON that leaves out some slots gets null in those String fields, and 0 or false
 * for a missing id or flag.
 */
data class RatingScaleResponseResult(
    @SerializedName( "ratingscaleid")
     val ratingScaleId: Int,
    @SerializedName( "ratingscaletypeid")
     val ratingScaleTypeId: Int,
    @SerializedName( "scaleone")
     val scaleOne: String,
    @SerializedName( "oneunicode")
     val oneUnicode: String,
    @SerializedName( "scaletwo")
     val scaleTwo: String,
    @SerializedName( "twounicode")
     val twoUnicode: String,
    @SerializedName("scalethree")
     val scaleThree: String,
    @SerializedName("threeunicode")
     val threeUnicode: String,
    @SerializedName("scalefour")
     val scaleFour: String,
    @SerializedName( "fourunicode")
     val fourUnicode: String,
    @SerializedName( "scalefive")
     val scaleFive: String,
    @SerializedName( "fiveunicode")
     val fiveUnicode: String,
    @SerializedName( "scalesix")
     val scaleSix: String,
    @SerializedName( "sixunicode")
     val sixUnicode: String,
    @SerializedName("scaleseven")
     val scaleSeven: String,
    @SerializedName("sevenunicode")
     val sevenUnicode: String,
    @SerializedName("scaleeight")
     val scaleEight: String,
    @SerializedName("eightunicode")
     val eightUnicode: String,
    @SerializedName("scalenine")
     val scaleNine: String,
    @SerializedName("nineunicode")
     val nineUnicode: String,
    @SerializedName( "scaleten")
     val scaleTen: String,
    @SerializedName("tenunicode")
     val tenUnicode: String,
    @SerializedName("isdefault")
     val isDefault: Boolean
) {
    // Overrides the generated toString to print the JSON key names rather than the property names.
    override fun toString(): String {
        return "RatingScaleResponseResult(ratingscaleid=$ratingScaleId, ratingscaletypeid=$ratingScaleTypeId, scaleone=$scaleOne, oneunicode=$oneUnicode, scaletwo=$scaleTwo, twounicode=$twoUnicode, scalethree=$scaleThree, threeunicode=$threeUnicode, scalefour=$scaleFour, fourunicode=$fourUnicode, scalefive=$scaleFive, fiveunicode=$fiveUnicode, scalesix=$scaleSix, sixunicode=$sixUnicode, scaleseven=$scaleSeven, sevenunicode=$sevenUnicode, scaleeight=$scaleEight, eightunicode=$eightUnicode, scalenine=$scaleNine, nineunicode=$nineUnicode, scaleten=$scaleTen, tenunicode=$tenUnicode, isdefault=$isDefault)"
    }
}

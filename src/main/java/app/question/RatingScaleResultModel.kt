/*
 * Holds a rating scale and implements Parcelable so it can be passed between Android components.
 * It has an id, a type id, ten optional label strings each followed by an optional unicode string,
 * and an isdefault flag. The Parcel constructor and writeToParcel share one fixed field order: two
 * ints, then twenty strings, then one byte.
 */
package app.question

import android.os.Parcel
import android.os.Parcelable

data class RatingScaleResultModel(
    val ratingscaleid: Int,
    val ratingscaletypeid: Int,
    val scaleone: String?,
    val oneunicode: String?,
    val scaletwo: String?,
    val twounicode: String?,
    val scalethree: String?,
    val threeunicode: String?,
    val scalefour: String?,
    val fourunicode: String?,
    val scalefive: String?,
    val fiveunicode: String?,
    val scalesix: String?,
    val sixunicode: String?,
    val scaleseven: String?,
    val sevenunicode: String?,
    val scaleeight: String?,
    val eightunicode: String?,
    val scalenine: String?,
    val nineunicode: String?,
    val scaleten: String?,
    val tenunicode: String?,
    val isdefault: Boolean
) : Parcelable {

    /**
     * Prints every field under its own property name, in declaration order.
     */
    override fun toString(): String {
        return "RatingScaleResultModel(ratingscaleid=$ratingscaleid, ratingscaletypeid=$ratingscaletypeid, " +
                "scaleone=$scaleone, " +
                "oneunicode=$oneunicode, " +
                "scaletwo=$scaletwo, " +
                "twounicode=$twounicode, " +
                "scalethree=$scalethree, " +
                "threeunicode=$threeunicode, " +
                "scalefour=$scalefour, " +
                "fourunicode=$fourunicode, " +
                "scalefive=$scalefive, " +
                "fiveunicode=$fiveunicode, " +
                "scalesix=$scalesix, " +
                "sixunicode=$sixunicode, " +
                "scaleseven=$scaleseven, " +
                "sevenunicode=$sevenunicode, " +
                "scaleeight=$scaleeight, " +
                "eightunicode=$eightunicode, " +
                "scalenine=$scalenine, " +
                "nineunicode=$nineunicode, " +
                "scaleten=$scaleten, " +
                "tenunicode=$tenunicode, " +
                "isdefault=$isdefault)"
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. readString can return null,
     * which fits the nullable String fields, so a null label that was written comes back as null.
     * Reordering either side would shift every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ratingscaleid)
        parcel.writeInt(ratingscaletypeid)
        // Each scale label is written directly before its unicode string, matching the pairs that
        // the constructor reads.
        parcel.writeString(scaleone)
        parcel.writeString(oneunicode)
        parcel.writeString(scaletwo)
        parcel.writeString(twounicode)
        parcel.writeString(scalethree)
        parcel.writeString(threeunicode)
        parcel.writeString(scalefour)
        parcel.writeString(fourunicode)
        parcel.writeString(scalefive)
        parcel.writeString(fiveunicode)
        parcel.writeString(scalesix)
        parcel.writeString(sixunicode)
        parcel.writeString(scaleseven)
        parcel.writeString(sevenunicode)
        parcel.writeString(scaleeight)
        parcel.writeString(eightunicode)
        parcel.writeString(scalenine)
        parcel.writeString(nineunicode)
        parcel.writeString(scaleten)
        parcel.writeString(tenunicode)
        // Stores isdefault last as a single byte, so true is written as 1 and read back as true
        // because 1 is not 0.
        parcel.writeByte(if (isdefault) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that it supplies the static CREATOR field Android looks up to rebuild
     * instances; newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<RatingScaleResultModel> {
        override fun createFromParcel(parcel: Parcel): RatingScaleResultModel {
            return RatingScaleResultModel(parcel)
        }

        override fun newArray(size: Int): Array<RatingScaleResultModel?> {
            return arrayOfNulls(size)
        }
    }
}

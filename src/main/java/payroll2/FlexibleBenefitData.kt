package payroll2

import com.google.gson.annotations.SerializedName

class FlexibleBenefitData {

    @SerializedName("fbpcycle")
    var fbpCycle: ArrayList<PayrollCycle>? = null
    @SerializedName("fbpeffectivefrom")
    var fbpEffectiveFrom: String? = null
    @SerializedName("ispreviousslab")
    var previousSlab: Boolean = false

    override fun toString(): String {
        return "FlexibleBenefitData(fbpCycle=$fbpCycle, fbpEffectiveFrom=$fbpEffectiveFrom, isPrevioussLab=$previousSlab)"
    }

    /**
     * Keep these three fields in step with hashCode. fbpCycle is compared element by element
     * through ArrayList equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlexibleBenefitData) return false

        if (fbpCycle != other.fbpCycle) return false
        if (fbpEffectiveFrom != other.fbpEffectiveFrom) return false
        if (previousSlab != other.previousSlab) return false

        return true
    }

    override fun hashCode(): Int {
        // A null fbpCycle or fbpEffectiveFrom contributes 0 to the hash.
        // Hashing, for example by adding to a HashSet, works whether or not both are set.
        var result = fbpCycle?.hashCode() ?: 0
        result = 31 * result + (fbpEffectiveFrom?.hashCode() ?: 0)
        result = 31 * result + previousSlab.hashCode()
        return result
    }
}

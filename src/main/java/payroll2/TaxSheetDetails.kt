/*
 * Holds an employee's tax computation as Gson maps it from one JSON object. It has income and
 * deduction chart lists, previous-employer amounts, totals, tax figures and the months left.
 * Nothing is computed here: every value comes from the JSON, and the class only exposes it through
 * getters and compares it by value. equals and hashCode read the same 29 fields in the same order.
 * Doubles are compared with compareTo and hashed with Double.hashCode, so the two stay consistent
 * with each other.
 */
package payroll2

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * The class has an implicit no-argument constructor, so Gson runs the field initializers before
 * binding. Any key missing from the JSON leaves its Double at 0.0, remainingMonths at 0 and each
 * list at null.
 */
class TaxSheetDetails {

    /**
     * This key is camel-case while most others are all lower-case. Gson matches keys exactly, so
     * the JSON must use this spelling for the list to bind.
     */
    @SerializedName("incomeChart")
    private var incomeChart: ArrayList<IncomeChart>? = null

    @SerializedName("incomechartcomponentdetail")
    private var incomeChartComponentDetail: ArrayList<IncomeChartComponentDetail>? = null

    @SerializedName("grosssalary")
    private var grossSalary: Double = 0.0

    @SerializedName("previousemployerform12b")
    private var previousEmployerForm12b: Double = 0.0

    @SerializedName("previousemployergratuity")
    private var previousEmployerGratuity: Double = 0.0

    @SerializedName("previousemployerleaveencashment")
    private var previousEmployerLeaveEncashment: Double = 0.0

    /**
     * The key keeps the capital P. A JSON key in another case would not bind, and the value would
     * stay 0.0.
     */
    @SerializedName("previousemployerPerquisites")
    private var previousEmployerPerquisites: Double = 0.0

    @SerializedName("incomefromothersources80tta")
    private var incomeFromOtherSources80tta: Double = 0.0

    @SerializedName("incomefromothersources80ttb")
    private var incomeFromOtherSources80ttb: Double = 0.0

    @SerializedName("totalextrapayment")
    private var totalExtraPayment: Double = 0.0

    @SerializedName("totaladvance")
    private var totalAdvance: Double = 0.0

    @SerializedName("totalloan")
    private var totalLoan: Double = 0.0

    @SerializedName("totalannualgross")
    private var totalAnnualGross: Double = 0.0

    /**
     * A nested list: an outer list of groups, each group an inner list of DeductionChart rows. The
     * outer reference is null when the key is absent, and either level may arrive empty.
     */
    @SerializedName("deductionchart")
    private var deductionChart: ArrayList<ArrayList<DeductionChart>>? = null

    @SerializedName("previousemployerhra")
    private var previousEmployerHra: Double = 0.0

    @SerializedName("previousemployerpf")
    private var previousEmployerPf: Double = 0.0

    @SerializedName("previousemployerpt")
    private var previousEmployerPt: Double = 0.0

    @SerializedName("previousemployermedicalinsurance")
    private var previousEmployerMedicalInsurance: Double = 0.0

    @SerializedName("totaltaxableincome")
    private var totalTaxableIncome: Double = 0.0

    @SerializedName("incometax")
    private var incomeTax: Double = 0.0

    @SerializedName("rebatevalue")
    private var rebateValue: Double = 0.0

    @SerializedName("surcharge")
    private var surcharge: Double = 0.0

    @SerializedName("marginalrelief")
    private var marginalRelief: Double = 0.0

    @SerializedName("educationcess")
    private var educationCess: Double = 0.0

    @SerializedName("previousemployertax")
    private var previousEmployerTax: Double = 0.0

    @SerializedName("totaltax")
    private var totalTax: Double = 0.0

    /**
     * The key is spelled taxdedeductedtilldate, and the JSON must use exactly that spelling for
     * the value to bind.
     */
    @SerializedName("taxdedeductedtilldate")
    private var taxDeductedTillDate: Double = 0.0

    @SerializedName("remainingtax")
    private var remainingTax: Double = 0.0

    /**
     * A whole number of months, read from the key reminingmonths as it stands.
     */
    @SerializedName("reminingmonths")
    private var remainingMonths: Int = 0

    fun getTotalTax(): Double {
        return totalTax
    }

    fun getTotalTaxableIncome(): Double {
        return totalTaxableIncome
    }

    /**
     * Returns the stored list itself, not a copy. A caller that adds or removes groups changes
     * what this object's equals and hashCode report.
     */
    fun getDeductionChart(): ArrayList<ArrayList<DeductionChart>>? {
        return deductionChart
    }

    fun getEducationCess(): Double {
        return educationCess
    }

    fun getGrossSalary(): Double {
        return grossSalary
    }

    /**
     * Same as the other list getters: null when the key was absent, and the live list otherwise.
     */
    fun getIncomeChart(): ArrayList<IncomeChart>? {
        return incomeChart
    }

    fun getIncomeChartComponentDetail(): ArrayList<IncomeChartComponentDetail>? {
        return incomeChartComponentDetail
    }


    /**
     * Lists are compared with their own equals, element by element, and two null lists count as
     * equal. Doubles use compareTo instead of ==: NaN equals NaN, but 0.0 and -0.0 differ. For
     * example, two sheets whose surcharge is 0.0 and -0.0 are unequal, while two with a NaN
     * rebateValue can still be equal. remainingMonths is a plain Int comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxSheetDetails) return false
        if (incomeChart != other.incomeChart) return false
        if (incomeChartComponentDetail != other.incomeChartComponentDetail) return false
        if (grossSalary.compareTo(other.grossSalary) != 0) return false
        if (previousEmployerForm12b.compareTo(other.previousEmployerForm12b) != 0) return false
        if (previousEmployerGratuity.compareTo(other.previousEmployerGratuity) != 0) return false
        if (previousEmployerLeaveEncashment.compareTo(other.previousEmployerLeaveEncashment) != 0) return false
        if (previousEmployerPerquisites.compareTo(other.previousEmployerPerquisites) != 0) return false
        if (incomeFromOtherSources80tta.compareTo(other.incomeFromOtherSources80tta) != 0) return false
        if (incomeFromOtherSources80ttb.compareTo(other.incomeFromOtherSources80ttb) != 0) return false
        if (totalExtraPayment.compareTo(other.totalExtraPayment) != 0) return false
        if (totalAdvance.compareTo(other.totalAdvance) != 0) return false
        if (totalLoan.compareTo(other.totalLoan) != 0) return false
        if (totalAnnualGross.compareTo(other.totalAnnualGross) != 0) return false
        if (deductionChart != other.deductionChart) return false
        if (previousEmployerHra.compareTo(other.previousEmployerHra) != 0) return false
        if (previousEmployerPf.compareTo(other.previousEmployerPf) != 0) return false
        if (previousEmployerPt.compareTo(other.previousEmployerPt) != 0) return false
        if (previousEmployerMedicalInsurance.compareTo(other.previousEmployerMedicalInsurance) != 0) return false
        if (totalTaxableIncome.compareTo(other.totalTaxableIncome) != 0) return false
        if (incomeTax.compareTo(other.incomeTax) != 0) return false
        if (rebateValue.compareTo(other.rebateValue) != 0) return false
        if (surcharge.compareTo(other.surcharge) != 0) return false
        if (marginalRelief.compareTo(other.marginalRelief) != 0) return false
        if (educationCess.compareTo(other.educationCess) != 0) return false
        if (previousEmployerTax.compareTo(other.previousEmployerTax) != 0) return false
        if (totalTax.compareTo(other.totalTax) != 0) return false
        if (taxDeductedTillDate.compareTo(other.taxDeductedTillDate) != 0) return false
        if (remainingTax.compareTo(other.remainingTax) != 0) return false
        if (remainingMonths != other.remainingMonths) return false
        return true
    }

    fun getIncomeFromOtherSources80tta(): Double {
        return incomeFromOtherSources80tta
    }

    fun getIncomeFromOtherSources80ttb(): Double {
        return incomeFromOtherSources80ttb
    }

    fun getIncomeTax(): Double {
        return incomeTax
    }


    /**
     * Calls hashCode on the nullable lists through Kotlin's Any? extension, so a null list adds 0
     * instead of throwing. Each Double adds Double.hashCode, which gives equal hashes for the
     * pairs compareTo calls equal, for example two NaNs. remainingMonths is added as it is, and
     * overflow just wraps.
     */
    override fun hashCode(): Int {
        var result = incomeChart.hashCode()
        result = 31 * result + incomeChartComponentDetail.hashCode()
        result = 31 * result + grossSalary.hashCode()
        result = 31 * result + previousEmployerForm12b.hashCode()
        result = 31 * result + previousEmployerGratuity.hashCode()
        result = 31 * result + previousEmployerLeaveEncashment.hashCode()
        result = 31 * result + previousEmployerPerquisites.hashCode()
        result = 31 * result + incomeFromOtherSources80tta.hashCode()
        result = 31 * result + incomeFromOtherSources80ttb.hashCode()
        result = 31 * result + totalExtraPayment.hashCode()
        result = 31 * result + totalAdvance.hashCode()
        result = 31 * result + totalLoan.hashCode()
        result = 31 * result + totalAnnualGross.hashCode()
        result = 31 * result + deductionChart.hashCode()
        result = 31 * result + previousEmployerHra.hashCode()
        result = 31 * result + previousEmployerPf.hashCode()
        result = 31 * result + previousEmployerPt.hashCode()
        result = 31 * result + previousEmployerMedicalInsurance.hashCode()
        result = 31 * result + totalTaxableIncome.hashCode()
        result = 31 * result + incomeTax.hashCode()
        result = 31 * result + rebateValue.hashCode()
        result = 31 * result + surcharge.hashCode()
        result = 31 * result + marginalRelief.hashCode()
        result = 31 * result + educationCess.hashCode()
        result = 31 * result + previousEmployerTax.hashCode()
        result = 31 * result + totalTax.hashCode()
        result = 31 * result + taxDeductedTillDate.hashCode()
        result = 31 * result + remainingTax.hashCode()
        result = 31 * result + remainingMonths
        return result
    }

    /**
     * Like the other Double getters, this returns 0.0 both for an explicit zero and for a missing
     * key.
     */
    fun getPreviousEmployerForm12b(): Double {
        return previousEmployerForm12b
    }

    fun getPreviousEmployerGratuity(): Double {
        return previousEmployerGratuity
    }

    fun getPreviousEmployerHra(): Double {
        return previousEmployerHra
    }

    fun getPreviousEmployerLeaveEncashment(): Double {
        return previousEmployerLeaveEncashment
    }

    fun getPreviousEmployerMedicalInsurance(): Double {
        return previousEmployerMedicalInsurance
    }

    fun getPreviousEmployerPf(): Double {
        return previousEmployerPf
    }

    fun getPreviousEmployerPt(): Double {
        return previousEmployerPt
    }

    fun getPreviousEmployerPerquisites(): Double {
        return previousEmployerPerquisites
    }

    fun getPreviousEmployerTax(): Double {
        return previousEmployerTax
    }

    fun getRebateValue(): Double {
        return rebateValue
    }

    fun getRemainingTax(): Double {
        return remainingTax
    }

    /**
     * Returns 0 both when the key was absent and when the JSON sent 0, so callers can't tell those
     * two cases apart.
     */
    fun getRemainingMonths(): Int {
        return remainingMonths
    }


    /**
     * The labels are fixed text and differ from some property names in spelling and case. Renaming
     * a field does not change this output, and adding one needs a manual edit here.
     */
    override fun toString(): String {
        return "TaxSheetDetails(incomeChart=$incomeChart, incomeChartComponentDetail=$incomeChartComponentDetail, grossSalary=$grossSalary, previousEmployerForm12b=$previousEmployerForm12b, previousEmployerGratuity=$previousEmployerGratuity, previousEmployerLeaveenCashment=$previousEmployerLeaveEncashment, previousEmployerPerquisites=$previousEmployerPerquisites, incomeFromOtherSources80tta=$incomeFromOtherSources80tta, incomeFromOtherSources80ttb=$incomeFromOtherSources80ttb, totalExtraPayment=$totalExtraPayment, totalAdvance=$totalAdvance, totalLoan=$totalLoan, totalAnnualGross=$totalAnnualGross, deductionChart=$deductionChart, previousEmployerHRA=$previousEmployerHra, previousEmployerPF=$previousEmployerPf, previousEmployerPT=$previousEmployerPt, previousEmployerMedicalInsurance=$previousEmployerMedicalInsurance, totalTaxableIncome=$totalTaxableIncome, incomeTax=$incomeTax, rebateValue=$rebateValue, surcharge=$surcharge, marginalRelief=$marginalRelief, educationcess=$educationCess, previousemployertax=$previousEmployerTax, totalTax=$totalTax, taxDedeductedTillDate=$taxDeductedTillDate, remainingTax=$remainingTax, reminingMonths=$remainingMonths)"
    }

    fun getSurcharge(): Double {
        return surcharge
    }

    fun getTaxDeductedTillDate(): Double {
        return taxDeductedTillDate
    }

    fun getTotalAdvance(): Double {
        return totalAdvance
    }

    fun getTotalAnnualGross(): Double {
        return totalAnnualGross
    }

    fun getTotalExtraPayment(): Double {
        return totalExtraPayment
    }

    /**
     * The last getter; it follows the same rule as the others, returning the value Gson bound or
     * 0.0 when the key was absent.
     */
    fun getTotalLoan(): Double {
        return totalLoan
    }

}

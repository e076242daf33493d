/*
 * Carries the declared-value log of one salary component as Gson maps it from JSON. It exposes the
 * name and log and compares instances by all four fields.
 */
package payroll2

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * The implicit no-argument constructor lets Gson keep the defaults for missing keys: 0 for the ids
 * and null for the name and log.
 */
class ViewLogsResult2 {

    @SerializedName("salarycomponentid")
    private var salaryComponentId: Int = 0

    @SerializedName("componentname")
    private var componentName: String? = null

    @SerializedName("salarycyclesplitid")
    private var salaryCycleSplitId: Int = 0

    /**
     * Null when the key is absent; getLog returns this list itself, not a copy.
     */
    @SerializedName("log")
    private var log: ArrayList<DeclaredValueLog>? = null

    fun getComponentName(): String? {
        return componentName
    }

    fun getLog(): ArrayList<DeclaredValueLog>? {
        return log
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewLogsResult2) return false
        if (salaryComponentId != other.salaryComponentId) return false
        if (componentName != other.componentName) return false
        if (salaryCycleSplitId != other.salaryCycleSplitId) return false
        if (log != other.log) return false
        return true
    }


    /**
     * The Int id hashes to itself. componentName goes through Kotlin's nullable hashCode
     * extension, so a null name adds 0 instead of throwing.
     */
    override fun hashCode(): Int {
        var result = salaryComponentId.hashCode()
        result = 31 * result + componentName.hashCode()
        result = 31 * result + salaryCycleSplitId
        result = 31 * result + (log?.hashCode() ?: 0)
        return result
    }


    /**
     * The output is labelled FBPViewLogsResult, not with this class name.
     */
    override fun toString(): String {
        return "FBPViewLogsResult(salaryComponentID=$salaryComponentId, componentName=$componentName, salaryCycleSplitID=$salaryCycleSplitId, log=$log)"
    }

}

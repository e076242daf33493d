/*
 * Gson request body that serializes empFilterId under the JSON key empfilterid.
 */
package soltenex

import com.google.gson.annotations.SerializedName

data class SolteNexRequest(
    @SerializedName("empfilterid")
    private val empFilterId: Int,

    ) {
    override fun toString() = "MySolteNexRequestParser(empFilterID=$empFilterId)"
}

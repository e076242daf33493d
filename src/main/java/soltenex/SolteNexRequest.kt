package soltenex

import t7.c_2

/**
 * Single-field request body; toString reports only the employee filter id.
 */
data class SolteNexRequest(
    @c_2("empfilterid")
    private val empFilterId: Int,

    ) {
    override fun toString() = "MySolteNexRequestParser(empFilterID=$empFilterId)"
}

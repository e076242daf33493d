package attendance3

import t7.c_2

/**
 * Both templateCode and referenceData are required; referenceData is a nested object.
 */
data class NotifyNoAddressRequest(
    @c_2("templetcode")
    val templateCode: String,
    @c_2("referencedata")
    val referenceData: ReferenceData
) {
    /**
     * toString uses the label NotifyNoAddressRP instead of the class name.
     */
    override fun toString() = "NotifyNoAddressRP(templateCode=$templateCode, referenceData=$referenceData)"
}

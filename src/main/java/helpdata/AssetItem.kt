package helpdata

/**
 * One partner-account benefit shown on the promotion screen.
 */
data class AssetItem(
    val name: String,
    val description: String,
    val amount: String
)

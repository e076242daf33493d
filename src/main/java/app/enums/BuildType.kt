package app.enums

// To enumerate the available build types with their labels
enum class BuildType(private val label: String) {
    PRODUCTION("release"),
    STAGING("staging"),
    DEVELOPMENT("debug"),
    ;
    /**
     * Returns the variant label, e.g. "debug" for DEVELOPMENT and "release" for PRODUCTION.
     */
    fun getLabel(): String { return label }
}

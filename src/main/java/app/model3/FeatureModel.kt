/*
 * Pairs an integer feature id and name with an Int image value.
 */
package app.model3

data class FeatureModel(
    val featureid: Int,
    val featureName: String,
    val featureImage: Int
)

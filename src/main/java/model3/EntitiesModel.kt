/*
 * Immutable record of six strings describing an entity, its span and its confidence.
 */
package model3

data class EntitiesModel(
    val extractor: String,
    val confidence: String,
    val end: String,
    val value: String,
    val entity: String,
    val start: String,
)

/*
 * Immutable data class that holds a single Long value named per.
 */
package ixnodor.expense

data class PercentageModel (val per : Long)

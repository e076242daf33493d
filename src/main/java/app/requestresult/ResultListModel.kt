/*
 * Wraps a mutable ArrayList of Result records with an error string.
 */
package app.requestresult

/**
 * This is not a data class, so equals compares instances by reference.
 */
class ResultListModel(val result:ArrayList<Result>,val error:String)

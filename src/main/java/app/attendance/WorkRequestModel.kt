/*
 * Pairs a single ResultItem with an error string in one immutable value.
 */
package app.attendance

data class WorkRequestModel(val result: ResultItem,val error:String)

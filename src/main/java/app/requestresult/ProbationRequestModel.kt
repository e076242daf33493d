/*
 * Pairs a read-only list of ResultItem records with an error string.
 */
package app.requestresult

data class ProbationRequestModel(val result:List<ResultItem>,val error:String)

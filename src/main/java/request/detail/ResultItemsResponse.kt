/*
 * Pairs a mutable ResultItem list with an error string; equality is by identity.
 */
package request.detail

class ResultItemsResponse(
    val result:ArrayList<ResultItem>,
    private val error:String
)

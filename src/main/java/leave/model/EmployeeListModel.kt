/*
 * Pairs a list of ResultItem rows with an error string. toString labels it NewEmployeeListModel.
 */
package leave.model

import java.util.ArrayList
import request.detail.ResultItem

data class EmployeeListModel(
    val result: ArrayList<ResultItem>,
    val error: String
){
    override fun toString(): String {
        return "NewEmployeeListModel(result=$result, error=$error)"
    }
}

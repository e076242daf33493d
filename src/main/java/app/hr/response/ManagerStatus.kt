package app.hr.response

import t7.c_2

data class ManagerStatus(
    @c_2("ismanager") val manager: Boolean
) {
    /**
     * Prints manager as isManager and the class as ResultIsEmployeeManagerResponseParser.
     */
    override fun toString() = "ResultIsEmployeeManagerResponseParser(isManager=$manager)"
}

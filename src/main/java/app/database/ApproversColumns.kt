/*
 * Defines the column names of the approvers table and the SQL that creates it and the statement
 * built from SqlConstants.dropTableQuery. Callers use these string constants instead of literal
 * column names. Both statements are assembled once, when the companion is initialised.
 */
package app.database

import android.provider.BaseColumns

abstract class ApproversColumns : BaseColumns {

    companion object accessors {

        /**
         * Reassigning this later does not change createTableSql or tableClause, because both
         * captured the name when the companion was built.
         */
        var tableName: String = "approvers"

        val employeeId = "employeeid"

        val employeeName = "employeename"

        val employeeCode = "employeecode"

        val imagePath = "imagepath"

        val callingCode: String = "callingcode"

        val primaryMobile: String = "primarymobile"

        val designationId: String = "designationid"

        val designationName: String = "designationname"

        val levelId: String = "levelid"

        val approverWorkflowType: String = "approverworkflowtype"

        /**
         * Every column uses SqlConstants.textType and is followed by SqlConstants.separator, the
         * last one included, so the UNIQUE clause comes next. ON CONFLICT REPLACE on employeeid
         * means that inserting a second row with the same employeeid removes the old row and keeps
         * the new one.
         */
        val createTableSql: String =
            "CREATE TABLE " + tableName +
                    "(" +
                    employeeId + SqlConstants.textType + SqlConstants.separator +
                    ApproversColumns.employeeName + SqlConstants.textType + SqlConstants.separator +
                    ApproversColumns.employeeCode + SqlConstants.textType + SqlConstants.separator +
                    ApproversColumns.imagePath + SqlConstants.textType + SqlConstants.separator +
                    ApproversColumns.callingCode + SqlConstants.textType + SqlConstants.separator +
                    ApproversColumns.primaryMobile + SqlConstants.textType + SqlConstants.separator +
                    ApproversColumns.designationId + SqlConstants.textType + SqlConstants.separator +
                    ApproversColumns.designationName + SqlConstants.textType + SqlConstants.separator +
                    ApproversColumns.levelId + SqlConstants.textType + SqlConstants.separator +
                    ApproversColumns.approverWorkflowType + SqlConstants.textType + SqlConstants.separator +
                    " UNIQUE " + "( " +
                    employeeId +
                    ")" +
                    " ON CONFLICT REPLACE " +
                    ");"

        val tableClause: String = SqlConstants.dropTableQuery + tableName
    }
}

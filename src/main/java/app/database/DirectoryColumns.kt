/*
 * Holds the column names of the directory table and builds its create statement and its
 * drop-prefixed statement from them. Both strings are fixed when the companion initialises, so
 * they use tableName as it was at that moment. A later assignment to tableName changes only the
 * name property itself.
 */
package app.database

import android.provider.BaseColumns

abstract class DirectoryColumns : BaseColumns {

    companion object accessors {
        var tableName: String = "directory"

        val fullCount = "fullcount"

        val employeeId = "employeeid"

        val employeeCode = "employeecode"

        val imagePath = "imagepath"

        val fullName = "fullname"

        val departmentName = "departmentname"

        val departmentId = "departmentid"

        val emailId = "emailid"

        val designationName = "designationname"

        val designationId = "designationid"

        val dob = "dob"

        val doj = "doj"

        val primaryMobile = "primarymobile"

        /**
         * The statement declares thirteen text columns, each followed by the separator. It ends
         * with a uniqueness constraint on employeeid with ON CONFLICT REPLACE. Writing a record
         * whose employeeid already exists replaces the stored row, so writing the same employee
         * twice leaves one row, the newer one.
         */
        val createTableSql: String =
            "CREATE TABLE " + tableName +
                    "(" +
                    fullCount + SqlConstants.textType + SqlConstants.separator +
                    DirectoryColumns.employeeId + SqlConstants.textType + SqlConstants.separator +
                    DirectoryColumns.employeeCode + SqlConstants.textType + SqlConstants.separator +
                    DirectoryColumns.imagePath + SqlConstants.textType + SqlConstants.separator +
                    DirectoryColumns.fullName + SqlConstants.textType + SqlConstants.separator +
                    DirectoryColumns.departmentName + SqlConstants.textType + SqlConstants.separator +
                    DirectoryColumns.departmentId + SqlConstants.textType + SqlConstants.separator +
                    DirectoryColumns.emailId + SqlConstants.textType + SqlConstants.separator +
                    DirectoryColumns.designationName + SqlConstants.textType + SqlConstants.separator +
                    DirectoryColumns.designationId + SqlConstants.textType + SqlConstants.separator +
                    DirectoryColumns.dob + SqlConstants.textType + SqlConstants.separator +
                    DirectoryColumns.doj + SqlConstants.textType + SqlConstants.separator +
                    DirectoryColumns.primaryMobile + SqlConstants.textType + SqlConstants.separator +
                    " UNIQUE " + "( " +
                    DirectoryColumns.employeeId +
                    ")" +
                    " ON CONFLICT REPLACE " +
                    ");"

        /**
         * Built by appending tableName to SqlConstants.dropTableQuery, so it addresses the same
         * table name that createTableSql used at initialisation.
         */
        val tableClause: String = SqlConstants.dropTableQuery + tableName
    }

}

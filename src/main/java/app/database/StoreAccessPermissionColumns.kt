/*
 * Describes the storeaccesspermission table through column name constants, a create statement and
 * a drop-prefixed statement, both assembled once at companion initialisation. The id column name
 * is kept private and is exposed only through a read-only getter. Uniqueness is keyed on
 * featureid, not on id.
 */
package app.database

import android.provider.BaseColumns

abstract class StoreAccessPermissionColumns : BaseColumns {
    companion object accessors {
        var tableName: String =
            "storeaccesspermission"

        val profileMenuActionId: String = "profilemenuactionid"

        val featureId: String = "featureid"

        val featureName: String = "featurename"

        val parentMenuId: String = "parentmenuid"

        val actionName: String = "actionname"

        val actionId: String = "actionid"

        val iconCode: String = "iconcode"

        val routing: String = "routing"

        val sequenceNo: String = "sequenceno"

        private val idColumn: String = "id"

        /**
         * This is a getter over idColumn, so callers can read the column name but have no setter
         * to change it.
         */
        val id: String
            get() = idColumn

        /**
         * The id column comes first, followed by nine more text columns. The UNIQUE constraint is
         * on featureid, so inserting a row whose featureid already exists replaces that row even
         * when its id differs. Two actions that share one feature therefore cannot both be stored.
         */
        val createTableSql: String =
            "CREATE TABLE " + tableName +
                    "(" +
                    idColumn + SqlConstants.textType + SqlConstants.separator +
                    profileMenuActionId + SqlConstants.textType + SqlConstants.separator +
                    StoreAccessPermissionColumns.featureId + SqlConstants.textType + SqlConstants.separator +
                    StoreAccessPermissionColumns.featureName + SqlConstants.textType + SqlConstants.separator +
                    StoreAccessPermissionColumns.parentMenuId + SqlConstants.textType + SqlConstants.separator +
                    StoreAccessPermissionColumns.actionName + SqlConstants.textType + SqlConstants.separator +
                    StoreAccessPermissionColumns.actionId + SqlConstants.textType + SqlConstants.separator +
                    StoreAccessPermissionColumns.iconCode + SqlConstants.textType + SqlConstants.separator +
                    StoreAccessPermissionColumns.routing + SqlConstants.textType + SqlConstants.separator +
                    StoreAccessPermissionColumns.sequenceNo + SqlConstants.textType + SqlConstants.separator +
                    " UNIQUE " + "( " +
                    StoreAccessPermissionColumns.featureId +
                    ")" +
                    " ON CONFLICT REPLACE " +
                    ");"

        val tableClause: String = SqlConstants.dropTableQuery + tableName
    }
}

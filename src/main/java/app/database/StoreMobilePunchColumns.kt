/*
 * Names the columns of the storemobilepunchs table and builds the statement that creates it and
 * the one that prefixes SqlConstants.dropTableQuery to its name. Both are fixed when the companion
 * initialises.
 */
package app.database

import android.provider.BaseColumns

abstract class StoreMobilePunchColumns : BaseColumns {

    companion object accessors {
        var tableName = "storemobilepunchs"

        val geofenceTransition = "geofenceTransition"

        val lat = "lat"

        val lng = "lng"

        val punchTime = "punch_time"

        val address = "address"

        val deviceId = "deviceid"

        private val idColumn = "id"

        val id: String
            get() = idColumn

        /**
         * The column order here differs from the declaration order: deviceid comes before address
         * and id is last. Uniqueness is on id with ON CONFLICT REPLACE, so a punch saved again
         * with the same id overwrites the earlier one.
         */
        val createTableSql: String =
            "CREATE TABLE " + tableName +
                    "(" +
                    geofenceTransition + SqlConstants.textType + SqlConstants.separator +
                    StoreMobilePunchColumns.lat + SqlConstants.textType + SqlConstants.separator +
                    StoreMobilePunchColumns.lng + SqlConstants.textType + SqlConstants.separator +
                    StoreMobilePunchColumns.punchTime + SqlConstants.textType + SqlConstants.separator +
                    StoreMobilePunchColumns.deviceId + SqlConstants.textType + SqlConstants.separator +
                    StoreMobilePunchColumns.address + SqlConstants.textType + SqlConstants.separator +
                    idColumn + SqlConstants.textType + SqlConstants.separator +
                    " UNIQUE " + "( " +
                    idColumn +
                    ")" +
                    " ON CONFLICT REPLACE " +
                    ");"

        val tableClause: String = SqlConstants.dropTableQuery + tableName
    }
}

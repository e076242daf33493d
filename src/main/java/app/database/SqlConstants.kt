/*
 * Holds SQL text fragments in a companion object: separator, column type keywords, an
 * autoincrement primary key clause, a DROP TABLE prefix and an empty default. Only separator,
 * textType and dropTableQuery are exposed.
 */
package app.database

class SqlConstants {

    companion object {

        private var SEPARATOR = " , "
        private var TEXT_TYPE = " TEXT "

        val separator: String get() = SEPARATOR

        val textType: String get() = TEXT_TYPE

        private var INTEGER_TYPE = " INTEGER "

        private var BLOB_TYPE = " BLOB "

        private var PRIMARY_KEY_AUTOINCREMENT =
            " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"

        private var DROP_TABLE_PREFIX = "DROP TABLE IF EXISTS "

        val dropTableQuery: String get() = DROP_TABLE_PREFIX

        private var DEFAULT_EMPTY = "DEFAULT ''"


    }



}

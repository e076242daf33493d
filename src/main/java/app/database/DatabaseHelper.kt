/*
 * Keeps a local SQLite store of four tables: punch locations, directory entries, access
 * permissions and approvers. Each table's name, columns and DDL come from the accessors object of
 * its column class. SQLiteOpenHelper builds the tables in onCreate and rebuilds them in onUpgrade.
 * Each save method opens the writable database, inserts one row from its arguments and closes it.
 * Each get method opens the readable database, maps every cursor row into a model object or a map,
 * then closes both the cursor and the database. deleteById and deleteTables remove rows, one by id
 * and the other table by table.
 */
package app.database

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import app.contact.model.DirectoryModel
import app.model6.AccessPermissionModel
import model2.ApprovesModel

/**
 * The helper is bound to a single database file at version DB_VERSION. No CursorFactory is passed,
 * so SQLite's default cursors are used for every query below.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, Companion.DB_NAME, null, DB_VERSION) {

    companion object {
        /**
         * Taken from the class's simple name and used as the log tag by all four save methods;
         * deleteTables logs under its own fixed tag instead.
         */
        private val TAG = DatabaseHelper::class.java.simpleName
        private const val DB_NAME = "sumhrio.db"

        /**
         * Raising this value makes SQLiteOpenHelper call onUpgrade the next time an existing
         * database file is opened at a lower version.
         */
        private val DB_VERSION = 1
    }

    /**
     * Called only when the database file does not yet exist. It creates the four tables in a fixed
     * order, and onUpgrade reuses that same order.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db!!.execSQL(StoreMobilePunchColumns.accessors.createTableSql)
        db!!.execSQL(DirectoryColumns.accessors.createTableSql)
        db!!.execSQL(StoreAccessPermissionColumns.accessors.createTableSql)
        db!!.execSQL(ApproversColumns.accessors.createTableSql)
    }

    /**
     * Runs each accessor's tableClause statement for the four tables, then calls onCreate so every
     * table is created again from its createTableSql.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db!!.execSQL(StoreMobilePunchColumns.accessors.tableClause)
        db!!.execSQL(DirectoryColumns.accessors.tableClause)
        db!!.execSQL(StoreAccessPermissionColumns.accessors.tableClause)
        db!!.execSQL(ApproversColumns.accessors.tableClause)
        onCreate(db)
    }

    /**
     * Reads every directory row with no WHERE or ORDER BY clause, so the list follows whatever row
     * order SQLite returns.
     */
    @SuppressLint("Range")
    fun getDirectories(): ArrayList<DirectoryModel> {
        val db = this.readableDatabase
        val listModel = ArrayList<DirectoryModel>()
        val directoryCols = DirectoryColumns.accessors
        val cursor: Cursor = db.rawQuery("Select * from " + directoryCols.tableName, null)
        // moveToFirst returns false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                // Columns are looked up by name on every row. The Range lint check is suppressed
                // above because getColumnIndex can return -1 when a name is absent.
                val fullCount = cursor.getString(cursor.getColumnIndex(directoryCols.fullCount))
                val employeeId = cursor.getString(cursor.getColumnIndex(directoryCols.employeeId))
                val employeeCode = cursor.getString(cursor.getColumnIndex(directoryCols.employeeCode))
                val imagePath = cursor.getString(cursor.getColumnIndex(directoryCols.imagePath))
                val fullName = cursor.getString(cursor.getColumnIndex(directoryCols.fullName))
                val departmentName = cursor.getString(cursor.getColumnIndex(directoryCols.departmentName))
                val departmentId = cursor.getString(cursor.getColumnIndex(directoryCols.departmentId))
                val emailId = cursor.getString(cursor.getColumnIndex(directoryCols.emailId))
                val designationName = cursor.getString(cursor.getColumnIndex(directoryCols.designationName))
                val designationId = cursor.getString(cursor.getColumnIndex(directoryCols.designationId))
                val dob = cursor.getString(cursor.getColumnIndex(directoryCols.dob))
                val doj = cursor.getString(cursor.getColumnIndex(directoryCols.doj))
                val primaryMobile = cursor.getString(cursor.getColumnIndex(directoryCols.primaryMobile))

                // fullCount is passed first here, matching the DirectoryModel constructor, while
                // saveDirectory takes it as its last argument. When either side changes, match the
                // values by name, not by position.
                listModel.add(
                    DirectoryModel(
                        fullCount,
                        employeeId,
                        employeeCode,
                        imagePath,
                        fullName,
                        departmentName,
                        departmentId,
                        emailId,
                        designationName,
                        designationId,
                        dob,
                        doj,
                        primaryMobile
                    )
                )
            } while (cursor.moveToNext())
        }
        // Closing the database here means the next readableDatabase or writableDatabase call has
        // to reopen it.
        cursor.close()
        db.close()
        return listModel
    }

    /**
     * Returns the approvers whose workflow type column equals the given number. The number is
     * written into the SQL as a quoted literal, so a type of 2 becomes the clause = '2'.
     */
    @SuppressLint("Range")
    fun getApprovers(approverWorkflowType: Int): ArrayList<ApprovesModel> {
        val db = this.readableDatabase
        val listModel = ArrayList<ApprovesModel>()
        val tableCols = ApproversColumns.accessors
        val cursor: Cursor = db.rawQuery("Select * from ${tableCols.tableName} where ${tableCols.approverWorkflowType} = '$approverWorkflowType'", null)
        if (cursor.moveToFirst()) {
            do {

                // Every column is read as a string, in the same order the ApprovesModel
                // constructor takes them, ending with the workflow type that was filtered on.
                listModel.add(
                    ApprovesModel(
                        cursor.getString(cursor.getColumnIndex(tableCols.employeeId)),
                        cursor.getString(cursor.getColumnIndex(tableCols.employeeName)),
                        cursor.getString(cursor.getColumnIndex(tableCols.employeeCode)),
                        cursor.getString(cursor.getColumnIndex(tableCols.imagePath)),
                        cursor.getString(cursor.getColumnIndex(tableCols.callingCode)),
                        cursor.getString(cursor.getColumnIndex(tableCols.primaryMobile)),
                        cursor.getString(cursor.getColumnIndex(tableCols.designationId)),
                        cursor.getString(cursor.getColumnIndex(tableCols.designationName)),
                        cursor.getString(cursor.getColumnIndex(tableCols.levelId)),
                        cursor.getString(cursor.getColumnIndex(tableCols.approverWorkflowType))
                    )
                )
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return listModel
    }

    /**
     * Follows the same pattern as getApprovers but filters on featureId. For a featureId of 7, the
     * WHERE clause compares the featureId column to '7'.
     */
    @SuppressLint("Range")
    fun getAccessPermissions(featureId: Int): ArrayList<AccessPermissionModel> {
        val db = this.readableDatabase
        val listModel = ArrayList<AccessPermissionModel>()
        val tableCols = StoreAccessPermissionColumns.accessors
        val cursor: Cursor = db.rawQuery("Select * from ${tableCols.tableName} where ${tableCols.featureId} = '$featureId'", null)

        if (cursor.moveToFirst()) {
            do {

                // actionId is read with getInt, while every other column is read as a string. This
                // matches saveAccessPermission, which stores actionId as an Int.
                listModel.add(
                    AccessPermissionModel(
                        cursor.getString(cursor.getColumnIndex(tableCols.id)),
                        cursor.getString(cursor.getColumnIndex(tableCols.profileMenuActionId)),
                        cursor.getString(cursor.getColumnIndex(tableCols.featureId)),
                        cursor.getString(cursor.getColumnIndex(tableCols.featureName)),
                        cursor.getString(cursor.getColumnIndex(tableCols.parentMenuId)),
                        cursor.getString(cursor.getColumnIndex(tableCols.actionName)),
                        cursor.getInt(cursor.getColumnIndex(tableCols.actionId)),
                        cursor.getString(cursor.getColumnIndex(tableCols.iconCode)),
                        cursor.getString(cursor.getColumnIndex(tableCols.routing)),
                        cursor.getString(cursor.getColumnIndex(tableCols.sequenceNo))
                    )
                )
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return listModel
    }

    /**
     * Returns one map per stored punch row. Each map is keyed by the accessor's column names, so
     * callers look values up with the same names used to store them.
     */
    @SuppressLint("Range")
    fun getLatLongs(): ArrayList<HashMap<String, String>> {
        val db = this.readableDatabase
        val wayList = ArrayList<HashMap<String, String>>()
        val tableCols = StoreMobilePunchColumns.accessors
        val selectQuery: String = "Select * from ${tableCols.tableName}"
        val cursor: Cursor = db.rawQuery(selectQuery, null)
        if (cursor.moveToFirst()) {
            do {
                // A new map is created for each row, so no two entries in the returned list share
                // a map.
                val map_way = HashMap<String, String>()
                map_way[tableCols.lat] = cursor.getString(cursor.getColumnIndex(tableCols.lat))
                map_way[tableCols.geofenceTransition] =
                    cursor.getString(cursor.getColumnIndex(tableCols.geofenceTransition))
                map_way[tableCols.lng] = cursor.getString(cursor.getColumnIndex(tableCols.lng))
                map_way[tableCols.id] = cursor.getString(cursor.getColumnIndex(tableCols.id))
                map_way[tableCols.punchTime] = cursor.getString(cursor.getColumnIndex(tableCols.punchTime))
                map_way[tableCols.deviceId] = cursor.getString(cursor.getColumnIndex(tableCols.deviceId))
                map_way[tableCols.address] = cursor.getString(cursor.getColumnIndex(tableCols.address))
                wayList.add(map_way)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return wayList
    }

    /**
     * Inserts one approver row. All ten values are stored as strings, including levelId and
     * approverWorkflowType, which getApprovers later compares against a quoted number.
     */
    fun saveApprover(
        employeeid: String,
        employeename: String,
        employeecode: String,
        imagepath: String,
        callingcode: String,
        primarymobile: String,
        designationid: String,
        designationname: String,
        levelid: String,
        approverworkflowtype: String
    ): Boolean {
        val db: SQLiteDatabase = this.writableDatabase

        val contentValues = ContentValues()
        val accessor = ApproversColumns.accessors
        contentValues.put(accessor.employeeId, employeeid)
        contentValues.put(accessor.employeeName, employeename)
        contentValues.put(accessor.employeeCode, employeecode)
        contentValues.put(accessor.imagePath, imagepath)
        contentValues.put(accessor.callingCode, callingcode)
        contentValues.put(accessor.primaryMobile, primarymobile)
        contentValues.put(accessor.designationId, designationid)
        contentValues.put(accessor.designationName, designationname)
        contentValues.put(accessor.levelId, levelid)
        contentValues.put(accessor.approverWorkflowType, approverworkflowtype)

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. The check
        // below therefore treats only a positive id as success.
        val rowId = db.insert(accessor.tableName, null, contentValues)
        db.close()

        var result = false
        if (rowId > 0) {
            Log.d(TAG, "Approver Data inserted with rowID $rowId")
            result = true
        } else {
            Log.d(TAG, "Approver Data not inserted $rowId")
        }
        return result
    }

    /**
     * Inserts one directory row from thirteen string arguments. fullcount comes last here but
     * first when getDirectories builds the model.
     */
    fun saveDirectory(
        employeeid: String,
        employeecode: String,
        imagepath: String,
        fullname: String,
        departmentname: String,
        departmentid: String,
        emailid: String,
        designationname: String,
        designationid: String,
        dob: String,
        doj: String,
        primarymobile: String,
        fullcount: String
    ): Boolean {
        val db: SQLiteDatabase = this.writableDatabase

        val contentValues = ContentValues()
        val accessor = DirectoryColumns.accessors
        contentValues.put(accessor.employeeId, employeeid)
        contentValues.put(accessor.employeeCode, employeecode)
        contentValues.put(accessor.imagePath, imagepath)
        contentValues.put(accessor.fullName, fullname)
        contentValues.put(accessor.departmentName, departmentname)
        contentValues.put(accessor.departmentId, departmentid)
        contentValues.put(accessor.emailId, emailid)
        contentValues.put(accessor.designationName, designationname)
        contentValues.put(accessor.designationId, designationid)
        contentValues.put(accessor.dob, dob)
        contentValues.put(accessor.doj, doj)
        contentValues.put(accessor.primaryMobile, primarymobile)
        contentValues.put(accessor.fullCount, fullcount)

        // The database is closed right after the insert, as in every other save method, so each
        // call opens and closes its own connection.
        val rowId = db.insert(accessor.tableName, null, contentValues)
        db.close()

        var result = false
        if (rowId > 0) {
            Log.d(TAG, "Directory Data inserted with rowID $rowId")
            result = true
        } else {
            Log.d(TAG, "Directory Data not inserted $rowId")
        }
        return result
    }

    /**
     * Inserts one permission row. The caller supplies the id column's value, and actionId is the
     * only value stored as an integer.
     */
    fun saveAccessPermission(
        id: String,
        profilemenuactionid: String,
        featureid: String,
        featurename: String,
        parentmenuid: String,
        actionname: String,
        actionId: Int,
        iconcode: String,
        routing: String,
        sequenceno: String
    ): Boolean {
        val db: SQLiteDatabase = this.writableDatabase

        val contentValues = ContentValues()
        val accessor = StoreAccessPermissionColumns.accessors
        contentValues.put(accessor.id, id)
        contentValues.put(accessor.profileMenuActionId, profilemenuactionid)
        contentValues.put(accessor.featureId, featureid)
        contentValues.put(accessor.featureName, featurename)
        contentValues.put(accessor.parentMenuId, parentmenuid)
        contentValues.put(accessor.actionName, actionname)
        contentValues.put(accessor.actionId, actionId)
        contentValues.put(accessor.iconCode, iconcode)
        contentValues.put(accessor.routing, routing)
        contentValues.put(accessor.sequenceNo, sequenceno)

        val rowId = db.insert(accessor.tableName, null, contentValues)
        db.close()

        var result = false
        if (rowId > 0) {
            // On success the log names the featureId argument rather than the returned row id.
            Log.d(TAG, "Access Permission Data inserted with featureId $featureid")
            result = true
        } else {
            Log.d(TAG, "Access Permission Data not inserted $rowId")
        }
        return result
    }

    /**
     * Inserts one punch location row. logid is written into the id column, which is the column
     * deleteById matches on.
     */
    fun saveLatLong(
        geofenceTransition: String,
        logid: String,
        lat: String, lng: String, punchtime: String, deviceid: String, address: String
    ): Boolean {
        val db: SQLiteDatabase = this.writableDatabase

        val contentValues = ContentValues()
        val accessor = StoreMobilePunchColumns.accessors
        contentValues.put(accessor.id, logid)
        contentValues.put(accessor.geofenceTransition, geofenceTransition)
        contentValues.put(accessor.lat, lat)
        contentValues.put(accessor.lng, lng)
        contentValues.put(accessor.punchTime, punchtime)
        contentValues.put(accessor.deviceId, deviceid)
        contentValues.put(accessor.address, address)

        val rowId = db.insert(accessor.tableName, null, contentValues)
        db.close()

        var result = false
        if (rowId > 0) {
            Log.d(TAG, "insertLatLong Data inserted with rowID $rowId")
            result = true
        } else {
            Log.d(TAG, "insertLatLong Data not inserted $rowId")
        }
        return result
    }

    /**
     * Deletes the punch rows whose id column equals the given id. The id is bound through the ?
     * placeholder, and the count of deleted rows is not returned.
     */
    fun deleteById(id: String) {
        val db = this.readableDatabase
        val accessor = StoreMobilePunchColumns.accessors
        db.delete(accessor.tableName, "${accessor.id} = ?", arrayOf(id))
        db.close()
    }

    /**
     * Removes all rows from each of the given tables.
     */

    fun deleteTables(tableNames: List<String>) {
        // With an empty list, the database is opened and closed without deleting anything. For
        // each name, delete with a null where clause removes every row of that table.
        try {
            val db = this.writableDatabase
            for (delItem in tableNames) {
                // isOpen is checked before every delete, and a table is skipped when the database
                // is not open.
                if (db.isOpen)
                    db.delete(delItem, null, null)
            }
            db.close()
        } catch (ex: Exception) {
            Log.e("DBHelper", ex.message.toString())
        }
    }

}

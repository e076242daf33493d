/*
 * Clears the locally held session: the in-memory item list, the directory table and the stored
 * preferences. logout only clears, while logoutAndRedirect also opens LoginActivity.
 */
package app.approval2

import android.content.Context
import android.content.Intent
import app.database.DatabaseHelper
import app.database.DirectoryColumns
import app.storage.SessionPreferences
import io.hrms.ixnodor.loginmodule.LoginActivity
import session.ItemListState
import sharedlist.wrapInList

class SessionManager(private val context: Context) {
    private var tokenStore: DatabaseHelper = DatabaseHelper(context)
    private var dataCleaner: SessionPreferences = SessionPreferences(context)

    private fun clearSessionData() {
        ItemListState.run {
            loaded = false
            items.clear()
        }
        tokenStore.deleteTables(DirectoryColumns.tableName.wrapInList())
        dataCleaner.clear()
    }

    fun logout() {
        clearSessionData()
    }

    fun logoutAndRedirect() {
        clearSessionData()
        Intent(context, LoginActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK empties the back stack, so LoginActivity becomes
            // its only activity. NEW_TASK also allows starting it from a non-Activity context.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(this)
        }
    }

}

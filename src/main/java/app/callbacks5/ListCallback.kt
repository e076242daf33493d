/*
 * Reports a loaded list of identity types with a reload flag, errors, and completion.
 */
package app.callbacks5

import model5.IdentityModel

    interface ListCallback {
        fun onListLoaded(employee_identity_types: ArrayList<IdentityModel>, isReload: Boolean)
        fun onError(message: String, code: String)
        fun onComplete()
    }

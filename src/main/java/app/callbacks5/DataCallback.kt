/*
 * Declares load events: loading start, skill or item lists delivered, completion, cancellation,
 * and errors carrying a message and code.
 */
package app.callbacks5

import app.model4.CustomDataListModel
import app.model4.CustomDataTypeModel

    interface DataCallback {
        fun onLoading()
        fun onSkillsLoaded(skills: ArrayList<CustomDataTypeModel>)
        fun onComplete()
        fun onCancel()
        fun onItemsLoaded(items: ArrayList<CustomDataListModel>)
        fun onError(message: String, code: String)
    }

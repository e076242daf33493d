package app.listeners

import app.model5.LanguageModel
import java.util.ArrayList

/**
 * Interface for documents list
 */

interface DocumentListLoadView {
    /**
     * Callback that hands the loaded documents to the view.
     */
    fun showDocuments(documents: ArrayList<LanguageModel>)
}

/*
 * Callbacks through which LanguageListLoader reports loaded rows, an empty result, or an error
 * message with its code.
 */
package languages

import app.model5.LanguageModel

public interface LanguageResultListener {

    fun onLanguagesLoaded(EMPLOYEE_LANGUAGE_RESULTS: ArrayList<LanguageModel>)
    fun onEmptyLanguages(EMPLOYEE_LANGUAGE_RESULTS: ArrayList<LanguageModel>)
    fun onError(msg:String,code:String)

}

/*
 * Receives medical-condition results: a filled list, an empty list, or an error message with a
 * code.
 */
package app.medical

import app.medical.model.MedicalModel

interface MedicalDetailsListener {
    fun onMedicalDetailsLoaded(results: ArrayList<MedicalModel>)
    fun onMedicalDetailsEmpty(results: ArrayList<MedicalModel>)
    fun onMedicalDetailsError(response: String, code: String)
}

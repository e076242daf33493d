/*
 * Callback interface that receives a loaded profile, an empty result or an error.
 */
package app.aboutme

import aboutme.AboutMeModel

interface AboutMeCallback {
    fun onError(message: String, errorNumber: String)

    fun onAboutMeLoaded(aboutMeModel: AboutMeModel)

    fun onEmptyResult(aboutMeModel: AboutMeModel)

}

/*
 * Callbacks for showing a snackbar message, updated about-me data with its flag, or an error
 * state.
 */
package app.aboutme2

import aboutme.AboutMeModel

interface AboutMeCallback {
    fun showSnackbar(headerName: String)

    fun updateAboutMe(
        aboutMeModel: AboutMeModel,
        isUpdated: Boolean,
    )

    fun showErrorState()
}

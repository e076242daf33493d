package app.model

import payroll2.ApiError
import version.model.VersionModel

/**
 * What the version check yields: the newest version, or null when the server lists none, and the
 * error when the check failed.
 */
data class VersionUiState(
    val error: ApiError?,
    val versionModel: VersionModel?
)

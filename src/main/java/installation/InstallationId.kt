/*
 * Holds a nullable installation fid and auth token; toString labels the output
 * FirebaseInstallationId.
 */
package installation

data class InstallationId(
    val fid: String?,
    val authToken: String?
) {
    override fun toString() = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}

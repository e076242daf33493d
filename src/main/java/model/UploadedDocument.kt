package model

/**
 * A file the upload service has stored: its original name, size in KB, extension, server path
 * and upload uuid, sent on when the document record is created.
 */
class UploadedDocument(
    val originalName: String?,
    val size: Double,
    val extension: String?,
    val imagePath: String?,
    val uuid: String?
) {
    /* The names the drive upload and tag screens read. */
    val fileSize: Double get() = size
    val name: String? get() = originalName
    val format: String? get() = extension
    val path: String? get() = imagePath
}

/*
 * Value holding a selected file's stored name, original name, upload data id and an isNew flag.
 */
package app.checklist

data class SelectedFileModel(
    val filename: String,
    val originalName: String,
    val empChecklistUploadDataId: String,
    val isNew: Boolean
) {
    override fun toString(): String =
        "SelectedFileModel(filename=$filename," +
        " originalname=$originalName," +
        " empchecklistuploaddataid=$empChecklistUploadDataId," +
        " isNew=$isNew)"
}

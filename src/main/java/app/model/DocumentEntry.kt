package app.model

/**
 * One entry of the drive information answer: the shares, files, versions and folders of the item.
 */
data class DocumentEntry(val details: FolderOrFileInformation)

package model

/**
 * One answer of the unique-document-name check (UniqueDocNameChecker): the document name, whether
 * the name is free in the folder (the server's "isexecuted"), and the server's error code.
 */
class BankDetailDto(
    val documentname: String,
    val isUnique: Boolean,
    val errorCode: String
)

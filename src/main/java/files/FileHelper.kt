package files

/**
 * File helper the upload screens create next to their UploadRequestBuilder. The screens call none
 * of its members: the uploads themselves go through UploadRequestBuilder.
 */
class FileHelper

package net.gotev.uploadservice

typealias n = UploadInfo

package net.gotev.uploadservice

typealias s = UploadServiceBroadcastReceiver

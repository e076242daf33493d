package net.gotev.uploadservice

typealias l = ServerResponse

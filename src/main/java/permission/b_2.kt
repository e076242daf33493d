package permission

typealias b_2 = RequestMultiplePermissions

package params

typealias RequestParams = com.google.gson.JsonObject

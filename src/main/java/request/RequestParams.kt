package request

typealias RequestParams = com.google.gson.JsonObject

package s7

typealias RequestParams = com.google.gson.JsonObject

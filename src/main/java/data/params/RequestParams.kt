package data.params

typealias RequestParams = com.google.gson.JsonObject

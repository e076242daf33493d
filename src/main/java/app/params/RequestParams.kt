package app.params

typealias RequestParams = com.google.gson.JsonObject

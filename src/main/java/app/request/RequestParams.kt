package app.request

typealias RequestParams = com.google.gson.JsonObject

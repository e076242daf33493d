package json

typealias RequestParams = com.google.gson.JsonObject

package app.json

typealias RequestParams = com.google.gson.JsonObject

package s7

typealias n = com.google.gson.JsonObject

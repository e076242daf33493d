package request

typealias JsonArray = com.google.gson.JsonArray

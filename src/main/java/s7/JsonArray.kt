package s7

typealias JsonArray = com.google.gson.JsonArray

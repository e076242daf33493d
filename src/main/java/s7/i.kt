package s7

typealias i = com.google.gson.JsonArray

package gson

typealias JsonObject = com.google.gson.JsonObject

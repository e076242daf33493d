package json

typealias JsonArray = com.google.gson.JsonArray

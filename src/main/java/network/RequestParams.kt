package network

typealias RequestParams = com.google.gson.JsonObject

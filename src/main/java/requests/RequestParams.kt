package requests

typealias RequestParams = com.google.gson.JsonObject

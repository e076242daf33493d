package json

typealias ParamArray = com.google.gson.JsonArray

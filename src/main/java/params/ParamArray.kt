package params

typealias ParamArray = com.google.gson.JsonArray

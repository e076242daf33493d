package s7

typealias n_2 = com.google.gson.JsonObject

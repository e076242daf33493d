package s7

typealias i_2 = com.google.gson.JsonArray

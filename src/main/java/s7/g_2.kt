package s7

typealias g_2 = com.google.gson.GsonBuilder

package t7

typealias c_2 = com.google.gson.annotations.SerializedName

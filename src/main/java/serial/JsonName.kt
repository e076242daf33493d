package serial

typealias JsonName = com.google.gson.annotations.SerializedName

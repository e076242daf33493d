package util

typealias StringUtils = org.apache.commons.lang3.StringUtils

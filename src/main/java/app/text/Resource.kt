/*
 * Carries a request status together with optional data. The three factories pin the status, and
 * equality is by value on both fields, so Resource.loading(null) equals another
 * Resource.loading(null).
 */
package app.text

import app.enums.RequestStatus

/**
 * Pairs a request status with its payload. Data may be null, as it is for loading and for most
 * errors.
 */
class Resource<out T>(
    val status: RequestStatus,
    val data: T?
) {

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(RequestStatus.SUCCESS, data)
        }

        fun <T> error(data: T?): Resource<T> {
            return Resource(RequestStatus.ERROR, data)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(RequestStatus.LOADING, data)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Resource<*>) return false

        if (status != other.status) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier mix of status and data and counts null data as 0. This keeps it
     * consistent with equals: equal resources hash alike.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource(status=$status, data=$data)"
    }
}
